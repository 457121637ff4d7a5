/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and not part of this project:
 * only the members that the free build's wrappers use.
 */
package com.google.android.gms.ads;

/**
 * Receives an interstitial's load result and its close; each callback does nothing by default.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
