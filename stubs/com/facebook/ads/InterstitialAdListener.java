/*
 * Stand-in for the Facebook Audience Network SDK, which is an ad service and not part of this
 * project: only the members that the free build's wrappers use.
 */
package com.facebook.ads;

/** Hears an interstitial's load result and its display. */
public interface InterstitialAdListener {
	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError error);

	void onAdClicked(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
