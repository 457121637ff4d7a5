/*
 * Stand-in for the AppLovin SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Shows one loaded ad full screen, and nothing without one: on the main looper it reports the
 * ad displayed, then hidden, to the display listener set at that time.
 */
public final class AppLovinInterstitialAdDialog {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AppLovinAdDisplayListener listener;

	AppLovinInterstitialAdDialog() {
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
		this.listener = listener;
	}

	public void showAndRender(AppLovinAd ad) {
		if (ad == null)
			return;
		mainHandler.post(() -> {
			if (listener != null)
				listener.adDisplayed(ad);
		});
		mainHandler.post(() -> {
			if (listener != null)
				listener.adHidden(ad);
		});
	}
}
