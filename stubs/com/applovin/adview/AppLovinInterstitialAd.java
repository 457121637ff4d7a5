/*
 * Stand-in for the AppLovin SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

/** Makes the dialog that shows an interstitial. */
public final class AppLovinInterstitialAd {
	private AppLovinInterstitialAd() {
	}

	public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity) {
		return new AppLovinInterstitialAdDialog();
	}
}
