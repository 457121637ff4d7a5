/*
 * Stand-in for the Chartboost SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.chartboost.sdk.Model;

/** The reasons that the SDK gives for a failure. */
public final class CBError {
	private CBError() {
	}

	/** Why an interstitial could not be loaded. */
	public enum CBImpressionError {
		MISSING_APP_ID_OR_SIGNATURE
	}

	/** Why a click could not be recorded; the stand-in records no clicks. */
	public enum CBClickError {
	}
}
