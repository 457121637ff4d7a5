/*
 * Stand-in for the Greystripe SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.greystripe.sdk;

/** Hears an ad's fetch result and its display. */
public interface GSAdListener {
	void onFetchedAd(GSAd ad);

	void onFailedToFetchAd(GSAd ad, GSAdErrorCode errorCode);

	void onAdExpansion(GSAd ad);

	void onAdCollapse(GSAd ad);

	void onAdDismissal(GSAd ad);

	void onAdClickthrough(GSAd ad);

	void onAdResize(GSAd ad, int x, int y, int width, int height);
}
