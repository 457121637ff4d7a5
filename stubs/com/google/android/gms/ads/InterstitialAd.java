/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and not part of this project:
 * only the members that the free build's wrappers use. No ad is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A full-screen ad. A load reports on the main looper: loaded when an ad unit id was set, else
 * failed. A loaded ad stays loaded until it is shown; showing it reports the close. Callbacks go
 * to the listener set when they are delivered, so a removed listener hears nothing.
 */
public final class InterstitialAd {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String adUnitId = "";
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		mainHandler.post(() -> {
			loaded = !TextUtils.isEmpty(adUnitId);
			if (listener == null)
				return;
			if (loaded)
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		mainHandler.post(() -> {
			if (listener != null)
				listener.onAdClosed();
		});
	}
}
