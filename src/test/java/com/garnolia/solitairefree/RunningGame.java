package com.garnolia.solitairefree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the free game as its launcher would before each test and ends it after, so no update
 * timer outlives a test. What reaches the stand-in game library is read back from its log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningGame {
	protected ActivityController<SolitaireFree> controller;
	protected SolitaireFree game;
	private int startCalls;
	private boolean ended;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(SolitaireFree.class).setup();
		game = controller.get();
		startCalls = gameCalls().size();
	}

	@After
	public void endGameIfRunning() {
		if (!ended)
			endGame();
	}

	protected void endGame() {
		ended = true;
		controller.pause().stop().destroy();
	}

	/** The messages logged under tag, oldest first. */
	protected static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** The calls that reached the stand-in game library, without the timer's updates. */
	protected static List<String> gameCalls() {
		return log("SolitaireLib").stream().filter(call -> !call.equals("Update()")).collect(Collectors.toList());
	}

	/** The calls that reached the game after it started and resumed. */
	protected List<String> callsSinceStart() {
		List<String> calls = gameCalls();
		return calls.subList(startCalls, calls.size());
	}

	/** Waits for a call that another thread makes into the game. */
	protected static void awaitGameCall(String call) throws InterruptedException {
		for (int i = 0; i < 200 && !gameCalls().contains(call); i++)
			Thread.sleep(10);
		assertTrue(call + " in " + gameCalls(), gameCalls().contains(call));
	}

	protected static void idleMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
