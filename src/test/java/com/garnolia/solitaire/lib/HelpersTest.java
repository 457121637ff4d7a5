/*
 * Checks three helpers against the free game that RunningGame starts before each test. Sounds must
 * play each effect's own resource at that effect's volume times the effects volume, read back
 * through Robolectric's shadow of the sound pool. Prefs must keep its values across a new Init on
 * the same preferences file. ThreadHelper must run work on the GL thread, blocking a caller until
 * that thread is free, and must run launched tasks on the main looper's thread.
 */
package com.garnolia.solitaire.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;

import com.garnolia.solitairefree.RunningGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class HelpersTest extends RunningGame {
	@Test
	public void eachSoundPlaysItsOwnResourceAtItsVolumeTimesTheEffectsVolume() throws Exception {
		// Sounds keeps its pool in the private static field sp, so reflection with a null receiver
		// reaches it and the shadow can report which resources were played and at what volume.
		Field pool = Sounds.class.getDeclaredField("sp");
		pool.setAccessible(true);
		ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(null));
		// The three arrays are parallel, so index i pairs a play method with its resource and its
		// own volume; for example PlayMoveCard1 must play R.raw.movecard1 at 0.35 × 0.5 = 0.175 on
		// each channel.
		Runnable[] plays = { Sounds::PlayButton, Sounds::PlayFlipCard1, Sounds::PlayFlipCard2, Sounds::PlayWin,
				Sounds::PlayAchievementUnlocked, Sounds::PlayMoveCard1, Sounds::PlayMoveCard2, Sounds::PlaySlide };
		int[] resources = { R.raw.button, R.raw.flipcard1, R.raw.flipcard2, R.raw.win, R.raw.achievementunlocked,
				R.raw.movecard1, R.raw.movecard2, R.raw.slide };
		float[] volumes = { 0.6f, 0.6f, 0.6f, 0.6f, 0.6f, 0.35f, 0.35f, 0.99f };
		Sounds.SetSoundEffectsVolume(0.5f);
		try {
			for (int i = 0; i < plays.length; i++) {
				plays[i].run();
				List<ShadowSoundPool.Playback> played = sounds.getResourcePlaybacks(resources[i]);
				// Each resource is played only once in the loop, so exactly one playback shows the
				// method used its own resource.
				assertEquals(1, played.size());
				assertEquals(volumes[i] * 0.5f, played.get(0).leftVolume, 1e-6f);
				assertEquals(volumes[i] * 0.5f, played.get(0).rightVolume, 1e-6f);
			}
		} finally {
			// Restoring full volume in finally means a failed assertion cannot leave the static
			// effects volume at half for the tests that follow.
			Sounds.SetSoundEffectsVolume(1.0f);
		}
	}

	@Test
	public void savedValuesReadEmptyUntilSetThenBackThroughANewInit() {
		// A value that was never written reads as an empty string.
		assertEquals("", Prefs.GetLastVersionLaunched());
		assertEquals("", Prefs.GetRatingRequestDate());
		assertEquals("", Prefs.GetBradParamsFetchDate());
		Prefs.SetLastVersionLaunched("1.0");
		Prefs.SetRatingRequestDate("2026-12-01");
		Prefs.SetBradParamsFetchDate("2026-12-18");
		// Reading the values back after a new Init on the same file shows the setters wrote them
		// into that file.
		Prefs.Init(game.getSharedPreferences("SpecialPrefs", 0));
		assertEquals("1.0", Prefs.GetLastVersionLaunched());
		assertEquals("2026-12-01", Prefs.GetRatingRequestDate());
		assertEquals("2026-12-18", Prefs.GetBradParamsFetchDate());
	}

	@Test
	public void glThreadHelpersRunWorkOnTheGlThreadAndTasksOnTheMainThread() throws Exception {
		// Keeps the GL thread busy, so a blocking call from another thread has to wait for it.
		CountDownLatch release = new CountDownLatch(1);
		AtomicReference<Thread> glThread = new AtomicReference<Thread>();
		// The first job holds the GL thread on the latch until release.countDown() and records
		// which thread ran it.
		ThreadHelper.runJavaOnGLThread(() -> {
			glThread.set(Thread.currentThread());
			try {
				release.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		// The blocking call is made from its own thread because it waits for the busy GL thread;
		// on the test thread it would hang before the latch could be released.
		Thread caller = new Thread(() -> ThreadHelper.blockingRunNativeOnGLThread(42));
		caller.start();
		// After 200 ms the caller is still waiting and the native call has not happened, so the
		// call is queued behind the held job.
		caller.join(200);
		assertTrue(caller.isAlive());
		assertFalse(gameCalls().contains("BlockingRunOnGLThread(42)"));
		release.countDown();
		// Once the latch is released, the queued call must finish within 5 seconds.
		caller.join(5000);
		assertFalse(caller.isAlive());
		assertTrue(gameCalls().contains("BlockingRunOnGLThread(42)"));
		assertTrue(glThread.get().getName(), glThread.get().getName().startsWith("GLThread"));

		AtomicReference<Thread> taskThread = new AtomicReference<Thread>();
		ThreadHelper.launchAsyncTask(() -> taskThread.set(Thread.currentThread()));
		// Idling the main looper runs what was posted to it, and the task must have run on that
		// looper's own thread.
		idleMainLooper();
		assertSame(Looper.getMainLooper().getThread(), taskThread.get());
	}
}
