/*
 * Replacement for the Flurry analytics SDK, which is not served: only the members that the game
 * uses. The Android log, under the tag Flurry, stands in for Flurry's servers.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Reports sessions and events for the API key given to init; an event's parameters are sent
 * with it.
 */
public final class FlurryAgent {
	private static final String TAG = "Flurry";
	private static String apiKey;

	private FlurryAgent() {
	}

	public static void init(Context context, String key) {
		apiKey = key;
	}

	public static void onStartSession(Context context) {
		Log.i(TAG, "session started for " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended for " + apiKey);
	}

	public static void logEvent(String eventName, Map<String, String> parameters) {
		Log.i(TAG, parameters == null ? "event " + eventName : "event " + eventName + " " + parameters);
	}
}
