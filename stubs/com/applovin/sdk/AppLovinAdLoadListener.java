/*
 * Stand-in for the AppLovin SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.applovin.sdk;

/** Hears the result of one load. */
public interface AppLovinAdLoadListener {
	void adReceived(AppLovinAd ad);

	void failedToReceiveAd(int errorCode);
}
