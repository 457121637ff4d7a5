/*
 * Replacement for Google Analytics, which is not served: only the members that the game uses.
 * The Android log, under the tag GoogleAnalytics, stands in for the analytics servers.
 */
package com.google.android.gms.analytics;

import android.util.Log;

/**
 * The SDK's own diagnostics, written when at or above the level set: 0 is verbose, 1 info, 2
 * warnings and 3 errors only.
 */
public final class Logger {
	static final int VERBOSE = 0;
	private int logLevel = 1;

	Logger() {
	}

	public void setLogLevel(int level) {
		logLevel = level;
	}

	void verbose(String message) {
		if (logLevel <= VERBOSE)
			Log.v(GoogleAnalytics.TAG, message);
	}
}
