/*
 * Wraps a Google Analytics Tracker in a process-wide singleton that adapts the shared Analytics
 * event call. Init creates the instance and tracker once, turns off dry-run mode and sets the
 * logger level. Each custom event becomes an event hit map built on demand and sent through the
 * tracker.
 */
package com.garnolia.solitaire.lib;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

public class GAnalytics implements Analytics {
	
	static private final int GA_LOG_VERBOSITY = 0;

	/**
	 * With dry run off, hits are actually dispatched instead of being dropped locally.
	 */
	static private final boolean GA_IS_DRY_RUN = false;
	
	static private GAnalytics singleton = null;
	private GoogleAnalytics ga_instance;
	private Tracker tracker;
	private Context context;

	private GAnalytics( Context c, String googleTrackingId ) {
		context = c.getApplicationContext();
		ga_instance = GoogleAnalytics.getInstance(context);
		tracker = ga_instance.newTracker(googleTrackingId);
		ga_instance.setDryRun(GA_IS_DRY_RUN);
		ga_instance.getLogger().setLogLevel( GA_LOG_VERBOSITY );
	  }

	/**
	 * Only the first call creates the tracker, so a later tracking ID is ignored.
	 */
	static public void Init( Context context, String googleTrackingId ) {
		if( singleton == null ) {
			singleton = new GAnalytics( context, googleTrackingId );
		}
	}

	/**
	 * The context argument is unused; this returns null before Init.
	 */
	static public GAnalytics Get( Context context ) {
		return singleton;
	}

	
	interface GAnalyticsEvent {
		public Map<String,String> makeHit();
	}


	/**
	 * The hit map is built only when this runs, through the callback.
	 */
	private void recordGoogleEvent( GAnalyticsEvent ge ) {
		tracker.send( ge.makeHit() );
	}
	
	@Override
	public void recordCustomEvent(final String eventName,final Pair<String,String> attributePairs[], final Pair<String,Number> metricPairs[] ) {

		recordGoogleEvent(new GAnalyticsEvent(){
			@Override
			public Map<String, String> makeHit() {
				// Every hit uses the fixed category "event" with eventName as the action.
				HitBuilders.EventBuilder b = new HitBuilders.EventBuilder("event",eventName);
				if( attributePairs != null ) {
					for( Pair<String,String> pair : attributePairs ) {
						
						// Attribute names are used as raw hit-map keys.
						b.set(pair.first,pair.second);
					}
				}
				if( metricPairs != null ) {
					for( Pair<String,Number> pair : metricPairs ) {
						// Metrics are sent as the Number's toString text, e.g. 3.5 becomes "3.5".
						b.set(pair.first, pair.second.toString() );
					}
				}
				return b.build();
			}
			
		});
		
	}	
	
}
