/*
 * Replacement for Google Analytics, which is not served: only the members that the game uses.
 * The Android log, under the tag GoogleAnalytics, stands in for the analytics servers.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/** Sends hits for one tracking id, unless the instance is in a dry run. */
public final class Tracker {
	private final GoogleAnalytics analytics;
	private final String trackingId;

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> hit) {
		if (analytics.isDryRun())
			analytics.getLogger().verbose("dry run, hit not sent: " + hit);
		else
			Log.i(GoogleAnalytics.TAG, "hit for " + trackingId + ": " + hit);
	}
}
