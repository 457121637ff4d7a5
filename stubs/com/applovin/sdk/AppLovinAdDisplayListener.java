/*
 * Stand-in for the AppLovin SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.applovin.sdk;

/** Hears an ad appear and go. */
public interface AppLovinAdDisplayListener {
	void adDisplayed(AppLovinAd ad);

	void adHidden(AppLovinAd ad);
}
