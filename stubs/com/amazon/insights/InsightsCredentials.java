/*
 * Replacement for Amazon Insights, which is not served: only the members that the game uses. The
 * Android log, under the tag AmazonInsights, stands in for the analytics servers.
 */
package com.amazon.insights;

/** The application's keys; the public one names the application in what is delivered. */
public final class InsightsCredentials {
	final String publicKey;

	InsightsCredentials(String publicKey) {
		this.publicKey = publicKey;
	}
}
