/*
 * Stand-in for the Amazon Mobile Ads SDK, which is an ad service and not part of this project:
 * only the members that the free build's wrappers use.
 */
package com.amazon.device.ads;

/** Hears an ad's load result and its display. */
public interface AdListener {
	void onAdLoaded(Ad ad, AdProperties adProperties);

	void onAdFailedToLoad(Ad ad, AdError error);

	void onAdExpanded(Ad ad);

	void onAdCollapsed(Ad ad);

	void onAdDismissed(Ad ad);
}
