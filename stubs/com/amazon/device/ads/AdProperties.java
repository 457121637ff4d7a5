/*
 * Stand-in for the Amazon Mobile Ads SDK, which is an ad service and not part of this project:
 * only the members that the free build's wrappers use.
 */
package com.amazon.device.ads;

/** What a loaded ad is; the stand-in's ads have no properties of note. */
public final class AdProperties {
	AdProperties() {
	}
}
