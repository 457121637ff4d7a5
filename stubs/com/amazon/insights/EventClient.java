/*
 * Replacement for Amazon Insights, which is not served: only the members that the game uses. The
 * Android log, under the tag AmazonInsights, stands in for the analytics servers.
 */
package com.amazon.insights;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes events and queues those recorded, unless collection is off; submitEvents delivers the
 * queue in order and empties it.
 */
public final class EventClient {
	private final String appKey;
	private final boolean collecting;
	private final List<Event> queue = new ArrayList<Event>();

	EventClient(String appKey, boolean collecting) {
		this.appKey = appKey;
		this.collecting = collecting;
	}

	public Event createEvent(String name) {
		return new Event(name);
	}

	public synchronized void recordEvent(Event event) {
		if (collecting)
			queue.add(event);
	}

	public synchronized void submitEvents() {
		for (Event event : queue)
			Log.i(AmazonInsights.TAG, "event for " + appKey + ": " + event);
		queue.clear();
	}
}
