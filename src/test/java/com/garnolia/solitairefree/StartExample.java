package com.garnolia.solitairefree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: starts the free game under Robolectric as its launcher would, takes it through its
 * lifecycle and prints the Android log, so the calls that reach the stand-in game library can be
 * read. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void startTheGame() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<SolitaireFree> game = Robolectric.buildActivity(SolitaireFree.class).setup();
		// A few of the game's update ticks while it runs.
		Thread.sleep(100);
		game.pause().stop().destroy();
	}
}
