/*
 * Replacement for Amazon Insights, which is not served: only the members that the game uses. The
 * Android log, under the tag AmazonInsights, stands in for the analytics servers.
 */
package com.amazon.insights;

/** Whether events are collected at all. */
public final class InsightsOptions {
	final boolean allowEventCollection;

	InsightsOptions(boolean allowEventCollection) {
		this.allowEventCollection = allowEventCollection;
	}
}
