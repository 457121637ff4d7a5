/*
 * Replacement for Amazon Insights, which is not served: only the members that the game uses. The
 * Android log, under the tag AmazonInsights, stands in for the analytics servers.
 */
package com.amazon.insights;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named event with text attributes and numeric metrics. */
public final class Event {
	private final String name;
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();
	private final Map<String, Number> metrics = new LinkedHashMap<String, Number>();

	Event(String name) {
		this.name = name;
	}

	public Event withAttribute(String attributeName, String value) {
		attributes.put(attributeName, value);
		return this;
	}

	public Event withMetric(String metricName, Number value) {
		metrics.put(metricName, value);
		return this;
	}

	@Override
	public String toString() {
		return name + " attributes " + attributes + " metrics " + metrics;
	}
}
