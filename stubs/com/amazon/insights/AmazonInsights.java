/*
 * Replacement for Amazon Insights, which is not served: only the members that the game uses. The
 * Android log, under the tag AmazonInsights, stands in for the analytics servers.
 */
package com.amazon.insights;

import android.content.Context;

/** One application's session and event clients. */
public final class AmazonInsights {
	static final String TAG = "AmazonInsights";
	private final SessionClient sessionClient;
	private final EventClient eventClient;

	private AmazonInsights(InsightsCredentials credentials, InsightsOptions options) {
		sessionClient = new SessionClient(credentials.publicKey);
		eventClient = new EventClient(credentials.publicKey, options.allowEventCollection);
	}

	/** The private key only signs uploads to the servers, which the log does not need. */
	public static InsightsCredentials newCredentials(String publicKey, String privateKey) {
		return new InsightsCredentials(publicKey);
	}

	/** Delivery over mobile networks makes no difference to the log. */
	public static InsightsOptions newOptions(boolean allowEventCollection, boolean allowWANDelivery) {
		return new InsightsOptions(allowEventCollection);
	}

	public static AmazonInsights newInstance(InsightsCredentials credentials, Context context, InsightsOptions options) {
		return new AmazonInsights(credentials, options);
	}

	public SessionClient getSessionClient() {
		return sessionClient;
	}

	public EventClient getEventClient() {
		return eventClient;
	}
}
