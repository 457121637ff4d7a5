/*
 * Stand-in for the AppLovin SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.applovin.sdk;

/** One loaded ad, handed from the ad service to the display. */
public interface AppLovinAd {
}
