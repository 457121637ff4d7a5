/*
 * Stand-in for the Greystripe SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use. No ad is fetched or drawn.
 */
package com.greystripe.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A full-screen ad for one application id. A fetch reports on the main looper: fetched when the
 * id is set, else failed. A fetched ad is ready until it is displayed; displaying it reports the
 * expansion, then the dismissal. Each callback goes to the listeners added when it is delivered.
 */
public final class GSFullscreenAd implements GSAd {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<GSAdListener> listeners = new ArrayList<GSAdListener>();
	private final String applicationId;
	private boolean ready;

	public GSFullscreenAd(Context context, String applicationId) {
		this.applicationId = applicationId;
	}

	public void addListener(GSAdListener listener) {
		listeners.add(listener);
	}

	public void removeListener(GSAdListener listener) {
		listeners.remove(listener);
	}

	public void fetch() {
		mainHandler.post(() -> {
			ready = !TextUtils.isEmpty(applicationId);
			if (ready)
				deliver(listener -> listener.onFetchedAd(this));
			else
				deliver(listener -> listener.onFailedToFetchAd(this, GSAdErrorCode.INVALID_APPLICATION_ID));
		});
	}

	public boolean isAdReady() {
		return ready;
	}

	public void display() {
		if (!ready)
			return;
		ready = false;
		mainHandler.post(() -> deliver(listener -> listener.onAdExpansion(this)));
		mainHandler.post(() -> deliver(listener -> listener.onAdDismissal(this)));
	}

	/** Skips a listener that an earlier one in the same delivery removed. */
	private void deliver(Consumer<GSAdListener> callback) {
		for (GSAdListener listener : new ArrayList<GSAdListener>(listeners)) {
			if (listeners.contains(listener))
				callback.accept(listener);
		}
	}
}
