/*
 * Stand-in for the MoPub SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.mopub.mobileads;

/** Why a load failed. */
public enum MoPubErrorCode {
	MISSING_AD_UNIT_ID
}
