/*
 * Checks analytics against the log that each backend writes under its own tag. The game screen's
 * resume and pause must become events on the GoogleAnalytics tag, and session starts and ends on
 * the AmazonInsights and Flurry tags. Each form of FlurryLog.LogEvent must send its parameters as
 * text. recordCustomEvent must pass attributes and metrics to both Analytics backends.
 */
package com.garnolia.solitairefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.garnolia.solitaire.lib.AmazonAnalytics;
import com.garnolia.solitaire.lib.Analytics;
import com.garnolia.solitaire.lib.FlurryLog;
import com.garnolia.solitaire.lib.GAnalytics;

import org.junit.Test;

import java.util.Arrays;

public class AnalyticsTest extends RunningGame {
	private static final String SCREEN = "com.garnolia.solitairefree.SolitaireFree";
	private static final String GOOGLE = "hit for YOUR_GOOGLE_ANALYTICS_TRACKING_ID: ";
	private static final String AMAZON = "event for YOUR_AMAZON_PUBLIC_APP_KEY: ";

	@Test
	public void gameScreenReportsItsSessionsAndScreenEventsToGoogleOnly() {
		// Before the game ends, the AmazonInsights tag holds only the resumed session.
		assertEquals(Arrays.asList("session resumed for YOUR_AMAZON_PUBLIC_APP_KEY"), log("AmazonInsights"));
		// Ending the game pauses, stops and destroys it, which logs the pause and the end of each
		// session.
		endGame();
		assertEquals(Arrays.asList(GOOGLE + "{category=event, action=" + SCREEN + "_resumed}",
				GOOGLE + "{category=event, action=" + SCREEN + "_paused}"), log("GoogleAnalytics"));
		assertEquals(Arrays.asList("session resumed for YOUR_AMAZON_PUBLIC_APP_KEY",
				"session paused for YOUR_AMAZON_PUBLIC_APP_KEY"), log("AmazonInsights"));
		assertEquals(Arrays.asList("session started for YOUR_FLURRY_API_KEY", "session ended for YOUR_FLURRY_API_KEY"),
				log("Flurry"));
	}

	@Test
	public void eachLogEventFormReachesFlurryWithItsParametersAsText() {
		FlurryLog.LogEvent("GameStarted");
		FlurryLog.LogEvent("SoundEffects", "on", true);
		FlurryLog.LogEvent("Undo", "count", 3);
		FlurryLog.LogEvent("GameWon", "score", 730, "vegas", false);
		// Entry 0 is the session start from setup, so entries 1 to 3 are the first three events.
		assertEquals(Arrays.asList("event GameStarted", "event SoundEffects {on=true}", "event Undo {count=3}"),
				log("Flurry").subList(1, 4));
		String won = log("Flurry").get(4);
		// The two parameters are checked with contains, so the test does not depend on the order
		// they print in.
		assertTrue(won, won.startsWith("event GameWon {") && won.contains("score=730") && won.contains("vegas=false"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void customEventPairsReachBothBackends() {
		// Arrays of a generic Pair can only be made raw, hence the unchecked warning being
		// suppressed.
		Pair<String, String>[] attributes = new Pair[] { Pair.create("mode", "vegas") };
		Pair<String, Number>[] metrics = new Pair[] { Pair.create("score", 730) };
		for (Analytics backend : new Analytics[] { GAnalytics.Get(game), AmazonAnalytics.Get(game) })
			backend.recordCustomEvent("GameWon", attributes, metrics);
		AmazonAnalytics.Get(game).onPause();
		assertTrue(log("GoogleAnalytics").contains(GOOGLE + "{category=event, action=GameWon, mode=vegas, score=730}"));
		assertTrue(log("AmazonInsights").contains(AMAZON + "GameWon attributes {mode=vegas} metrics {score=730}"));
	}
}
