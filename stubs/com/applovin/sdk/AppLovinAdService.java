/*
 * Stand-in for the AppLovin SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads ads. The code hands the service no key or id that could be missing, so every load
 * delivers a new ad, on the main looper.
 */
public final class AppLovinAdService {
	AppLovinAdService() {
	}

	public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd() {
		}));
	}
}
