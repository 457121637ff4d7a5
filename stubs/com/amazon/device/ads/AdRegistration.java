/*
 * Stand-in for the Amazon Mobile Ads SDK, which is an ad service and not part of this project:
 * only the members that the free build's wrappers use.
 */
package com.amazon.device.ads;

/** Holds the application key that every ad load needs. */
public final class AdRegistration {
	private static String appKey = "";

	private AdRegistration() {
	}

	public static void setAppKey(String key) {
		appKey = key;
	}

	static String getAppKey() {
		return appKey;
	}
}
