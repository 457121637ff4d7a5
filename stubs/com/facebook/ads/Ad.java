/*
 * Stand-in for the Facebook Audience Network SDK, which is an ad service and not part of this
 * project: only the members that the free build's wrappers use.
 */
package com.facebook.ads;

/** An ad that listeners hear about. */
public interface Ad {
}
