/*
 * Checks how the free game activity drives the game: the lifecycle calls and their order, an
 * update timer that ticks only while the game is resumed, the back and menu keys, and touches on
 * the GL surface. Calls that arrive from another thread are waited for rather than read at once.
 */
package com.garnolia.solitairefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.garnolia.solitaire.lib.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class GameScreenTest extends RunningGame {
	@Test
	public void startPassesTheLifecycleToTheGameAndUpdatesOnlyWhileResumed() throws Exception {
		String files = game.getFilesDir().getAbsolutePath() + "/";
		// During setup the game gets the APK path and the files directory, with a trailing slash,
		// then OnStart and OnResume in that order.
		assertEquals(Arrays.asList("InitRenderer(" + game.getApplicationInfo().sourceDir + ", " + files + ")",
				"OnStart()", "OnResume()"), gameCalls());

		// Waiting 150 ms gives the update timer time to tick at least once.
		Thread.sleep(150);
		assertTrue(log("SolitaireLib").contains("Update()"));
		endGame();
		int updates = Collections.frequency(log("SolitaireLib"), "Update()");
		Thread.sleep(100);
		// No update arrives in the 100 ms after the game ends, so the timer stops with the pause.
		assertEquals(updates, Collections.frequency(log("SolitaireLib"), "Update()"));
		assertEquals(Arrays.asList("OnPause()", "OnStop()", "OnDestroy()"), callsSinceStart());
	}

	@Test
	public void backGoesToTheGameWhichClosesTheApp() throws Exception {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// BackPressed arrives from another thread; idling the main looper then lets the closing of
		// the activity run before isFinishing is checked.
		awaitGameCall("BackPressed()");
		idleMainLooper();
		assertTrue(game.isFinishing());
	}

	@Test
	public void menuKeyUpGoesToTheGame() throws Exception {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		awaitGameCall("MenuPressed()");
	}

	@Test
	public void singlePointerTouchesGoToTheGameAndOtherPointersDoNot() {
		View surface = game.findViewById(R.id.glsurface);
		assertTrue(surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12.5f, 40f, 0)));
		// This is a pointer-down action with pointer index 1 shifted into the index bits; the
		// surface returns false and forwards nothing, so the only call is the first touch,
		// Touch(0, 12.5, 40).
		int secondPointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		assertFalse(surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, secondPointerDown, 30f, 50f, 0)));
		assertEquals(Arrays.asList("Touch(0, 12.5, 40)"), callsSinceStart());
	}
}
