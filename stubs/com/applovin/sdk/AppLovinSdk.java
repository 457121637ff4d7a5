/*
 * Stand-in for the AppLovin SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.applovin.sdk;

import android.content.Context;

/** The SDK's single instance and its ad service. */
public final class AppLovinSdk {
	private static final AppLovinSdk instance = new AppLovinSdk();
	private final AppLovinAdService adService = new AppLovinAdService();

	private AppLovinSdk() {
	}

	public static AppLovinSdk getInstance(Context context) {
		return instance;
	}

	public AppLovinAdService getAdService() {
		return adService;
	}
}
