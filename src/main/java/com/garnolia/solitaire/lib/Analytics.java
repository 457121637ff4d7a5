/*
 * Defines the single event-recording call shared by the analytics back ends.
 */
package com.garnolia.solitaire.lib;

import android.util.Pair;

public interface Analytics {

	public void recordCustomEvent( String eventName, Pair<String,String> attributePairs[], Pair<String,Number> metricPairs[]  );

}
