/*
 * Stand-in for the Chartboost SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Hears about interstitials at a named location, and may veto a request or a display. By default
 * it allows both and ignores the rest.
 */
public abstract class ChartboostDelegate {
	public boolean shouldRequestInterstitial(String location) {
		return true;
	}

	public boolean shouldDisplayInterstitial(String location) {
		return true;
	}

	public void didCacheInterstitial(String location) {
	}

	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
	}

	public void didDismissInterstitial(String location) {
	}

	public void didCloseInterstitial(String location) {
	}

	public void didClickInterstitial(String location) {
	}

	public void didFailToRecordClick(String location, CBError.CBClickError error) {
	}
}
