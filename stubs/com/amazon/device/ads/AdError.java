/*
 * Stand-in for the Amazon Mobile Ads SDK, which is an ad service and not part of this project:
 * only the members that the free build's wrappers use.
 */
package com.amazon.device.ads;

/** Why a load failed; the wrappers only hear that it did. */
public final class AdError {
	AdError() {
	}
}
