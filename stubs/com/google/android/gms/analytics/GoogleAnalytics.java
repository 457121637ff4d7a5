/*
 * Replacement for Google Analytics, which is not served: only the members that the game uses.
 * The Android log, under the tag GoogleAnalytics, stands in for the analytics servers.
 */
package com.google.android.gms.analytics;

import android.content.Context;

/** The process-wide instance that makes trackers; in a dry run no hit is sent. */
public final class GoogleAnalytics {
	static final String TAG = "GoogleAnalytics";
	private static GoogleAnalytics instance;
	private final Logger logger = new Logger();
	private boolean dryRun;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(this, trackingId);
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	boolean isDryRun() {
		return dryRun;
	}

	public Logger getLogger() {
		return logger;
	}
}
