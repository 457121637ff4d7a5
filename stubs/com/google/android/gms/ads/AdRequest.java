/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and not part of this project:
 * only the members that the free build's wrappers use.
 */
package com.google.android.gms.ads;

/**
 * A request for one ad; it carries no targeting here.
 */
public final class AdRequest {
	/** Reported when an ad is requested without an ad unit id. */
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
