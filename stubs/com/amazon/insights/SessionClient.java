/*
 * Replacement for Amazon Insights, which is not served: only the members that the game uses. The
 * Android log, under the tag AmazonInsights, stands in for the analytics servers.
 */
package com.amazon.insights;

import android.util.Log;

/** Reports when the application's session pauses and resumes. */
public final class SessionClient {
	private final String appKey;

	SessionClient(String appKey) {
		this.appKey = appKey;
	}

	public void pauseSession() {
		Log.i(AmazonInsights.TAG, "session paused for " + appKey);
	}

	public void resumeSession() {
		Log.i(AmazonInsights.TAG, "session resumed for " + appKey);
	}
}
