/*
 * Stand-in for the Amazon Mobile Ads SDK, which is an ad service and not part of this project:
 * only the members that the free build's wrappers use. No ad is fetched or drawn.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A full-screen ad. A load reports on the main looper: loaded when an application key is
 * registered, else failed. A loaded ad can be shown once; showing it reports the expansion, then
 * the dismissal. Callbacks go to the listener set when they are delivered.
 */
public final class InterstitialAd implements Ad {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loading;
	private boolean loaded;

	public InterstitialAd(Activity activity) {
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loading = true;
		mainHandler.post(() -> {
			loading = false;
			loaded = !TextUtils.isEmpty(AdRegistration.getAppKey());
			if (listener == null)
				return;
			if (loaded)
				listener.onAdLoaded(this, new AdProperties());
			else
				listener.onAdFailedToLoad(this, new AdError());
		});
	}

	public boolean isLoading() {
		return loading;
	}

	public void showAd() {
		if (!loaded)
			return;
		loaded = false;
		mainHandler.post(() -> {
			if (listener != null)
				listener.onAdExpanded(this);
		});
		mainHandler.post(() -> {
			if (listener != null)
				listener.onAdDismissed(this);
		});
	}
}
