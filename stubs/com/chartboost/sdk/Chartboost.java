/*
 * Stand-in for the Chartboost SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use. No ad is fetched or drawn.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Caches interstitials by location. A cache request reports on the main looper: cached when the
 * app id and signature given at start are both set, else failed. A cached interstitial stays
 * until it is shown; showing it reports the dismissal and the close. Callbacks go to the delegate
 * set when they are delivered.
 */
public final class Chartboost {
	private static final Set<String> cached = new HashSet<String>();
	private static String appId = "";
	private static String appSignature = "";
	private static ChartboostDelegate delegate;

	private Chartboost() {
	}

	public static void startWithAppId(Activity activity, String id, String signature) {
		appId = id;
		appSignature = signature;
	}

	/** Nothing to set up per activity: the stand-in draws no views. */
	public static void onCreate(Activity activity) {
	}

	public static void setDelegate(ChartboostDelegate newDelegate) {
		delegate = newDelegate;
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void cacheInterstitial(String location) {
		if (delegate != null && !delegate.shouldRequestInterstitial(location))
			return;
		new Handler(Looper.getMainLooper()).post(() -> {
			boolean started = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature);
			if (started)
				cached.add(location);
			if (delegate == null)
				return;
			if (started)
				delegate.didCacheInterstitial(location);
			else
				delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.MISSING_APP_ID_OR_SIGNATURE);
		});
	}

	public static void showInterstitial(String location) {
		if (!cached.contains(location) || (delegate != null && !delegate.shouldDisplayInterstitial(location)))
			return;
		cached.remove(location);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (delegate != null)
				delegate.didDismissInterstitial(location);
		});
		new Handler(Looper.getMainLooper()).post(() -> {
			if (delegate != null)
				delegate.didCloseInterstitial(location);
		});
	}
}
