/*
 * Replacement for Google Analytics, which is not served: only the members that the game uses.
 * The Android log, under the tag GoogleAnalytics, stands in for the analytics servers.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds the fields of a hit. */
public final class HitBuilders {
	private HitBuilders() {
	}

	/** An event hit: its category and action, then any fields set on it, in that order. */
	public static class EventBuilder {
		private final Map<String, String> hit = new LinkedHashMap<String, String>();

		public EventBuilder(String category, String action) {
			hit.put("category", category);
			hit.put("action", action);
		}

		public EventBuilder set(String name, String value) {
			hit.put(name, value);
			return this;
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(hit);
		}
	}
}
