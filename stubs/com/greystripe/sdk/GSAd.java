/*
 * Stand-in for the Greystripe SDK, which is an ad service and not part of this project: only the
 * members that the free build's wrappers use.
 */
package com.greystripe.sdk;

/** An ad that listeners hear about. */
public interface GSAd {
}
