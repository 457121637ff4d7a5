/*
 * Wraps an AmazonInsights client in a process-wide singleton that adapts the shared Analytics
 * event call. Init must run before Get returns anything usable. Lifecycle calls pause and resume
 * the session, and the pause also submits recorded events. Custom events are built lazily through
 * a small callback that receives the client's EventClient.
 */
package com.garnolia.solitaire.lib;

import android.content.Context;
import android.util.Pair;

import com.amazon.insights.AmazonInsights;
import com.amazon.insights.Event;
import com.amazon.insights.EventClient;
import com.amazon.insights.InsightsCredentials;
import com.amazon.insights.InsightsOptions;

public class AmazonAnalytics implements Analytics {

	/**
	 * Stays null until the first Init; no other code here assigns it.
	 */
	static private AmazonAnalytics singleton = null;
	private AmazonInsights insightsInstance;
	private Context context;

	private AmazonAnalytics( Context c, String amazonAppKey, String amazonPrivateKey ) {
		// Keeps the application context rather than the caller's, so the singleton does not hold
		// on to an Activity.
		context = c.getApplicationContext();
		final InsightsCredentials credentials = AmazonInsights.newCredentials( amazonAppKey, amazonPrivateKey);
		final InsightsOptions options = AmazonInsights.newOptions( true, true );
		insightsInstance = AmazonInsights.newInstance(credentials, context, options );
	  }

	/**
	 * Only the first call builds the client; later calls are ignored, even with different keys.
	 */
	static public void Init( Context context, String amazonPublicKey, String amazonPrivateKey ) {
		if( singleton == null ) {
			singleton = new AmazonAnalytics( context, amazonPublicKey, amazonPrivateKey  );
		}
	}

	/**
	 * The context argument is unused; this returns null if Init has not yet run.
	 */
	static public AmazonAnalytics Get( Context context ) {
		return singleton;
	}


	public void onPause() {
		insightsInstance.getSessionClient().pauseSession();
		// Queued events are submitted on every pause, after the session is paused.
		insightsInstance.getEventClient().submitEvents();
	}

	public void onResume() {
		insightsInstance.getSessionClient().resumeSession();
	}

	private interface AmazonAnalyticsEvent {
		public Event makeEvent(EventClient eventClient);
	}

	private void recordAmazonEvent( AmazonAnalyticsEvent ae ) {
		final EventClient eventClient = insightsInstance.getEventClient();
		final Event e = ae.makeEvent(eventClient);
		eventClient.recordEvent(e);
	}


	@Override
	public void recordCustomEvent(final String eventName,final Pair<String,String> attributePairs[], final Pair<String,Number> metricPairs[] ) {
		recordAmazonEvent( new AmazonAnalyticsEvent() {
			@Override
			public Event makeEvent(EventClient eventClient) {
				Event e = eventClient.createEvent(eventName);
				if( attributePairs != null ) {
					for( Pair<String,String> pair : attributePairs ) {
						e = e.withAttribute(pair.first, pair.second);
					}
				}
				if( metricPairs != null ) {
					for( Pair<String,Number> pair : metricPairs ) {
						e = e.withMetric(pair.first, pair.second);
					}
				}
				return e;
			}
		} );
	}

}
