/*
 * Stand-in for the MoPub SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use. No ad is fetched or drawn.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A full-screen ad for one ad unit. A load reports on the main looper: loaded when the ad unit id
 * is set, else failed. A loaded ad is ready until it is shown; showing it reports it shown, then
 * dismissed. Callbacks go to the listener set when they are delivered.
 */
public final class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		mainHandler.post(() -> {
			ready = !TextUtils.isEmpty(adUnitId);
			if (listener == null)
				return;
			if (ready)
				listener.onInterstitialLoaded(this);
			else
				listener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
		});
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (!ready)
			return;
		ready = false;
		mainHandler.post(() -> {
			if (listener != null)
				listener.onInterstitialShown(this);
		});
		mainHandler.post(() -> {
			if (listener != null)
				listener.onInterstitialDismissed(this);
		});
	}
}
