/*
 * Stand-in for the Facebook Audience Network SDK, which is an ad service and not part of this
 * project: only the members that the free build's wrappers use. No ad is fetched or drawn.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A full-screen ad for one placement, which can be loaded again after each show. A load reports
 * on the main looper: loaded when the placement id is set, else an error. A loaded ad stays
 * loaded until it is shown; showing it reports it displayed, then dismissed. Callbacks go to the
 * listener set when they are delivered.
 */
public final class InterstitialAd implements Ad {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		mainHandler.post(() -> {
			loaded = !TextUtils.isEmpty(placementId);
			if (listener == null)
				return;
			if (loaded)
				listener.onAdLoaded(this);
			else
				listener.onError(this, new AdError());
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		mainHandler.post(() -> {
			if (listener != null)
				listener.onInterstitialDisplayed(this);
		});
		mainHandler.post(() -> {
			if (listener != null)
				listener.onInterstitialDismissed(this);
		});
	}
}
