/*
 * Stand-in for the AppLovin SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.applovin.sdk;

/** The kind of ad to load. */
public final class AppLovinAdSize {
	public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

	private AppLovinAdSize() {
	}
}
