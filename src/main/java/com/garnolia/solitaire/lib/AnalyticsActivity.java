/*
 * Base Activity that wires analytics into the lifecycle. onCreate initialises the Amazon and
 * Google singletons from LibraryIds, so LibraryIds must already be initialised. Each resume and
 * pause is then reported to both clients.
 */
package com.garnolia.solitaire.lib;

import android.app.Activity;
import android.os.Bundle;

public class AnalyticsActivity extends Activity {
		
	@Override
	 public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  AmazonAnalytics.Init(this, LibraryIds.Get().getAmazonPublicAppKey(), LibraryIds.Get().getAmazonPrivateKey() );
	  GAnalytics.Init(this, LibraryIds.Get().getGoogleAnalyticsTrackingId() );
	 }	
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AmazonAnalytics.Get(this).onResume();
		// The event name uses the runtime subclass, e.g.
		// com.garnolia.solitaire.lib.HighScoresActivity_resumed.
		GAnalytics.Get(this).recordCustomEvent(getClass().getName() + "_resumed", null, null );
	}

	@Override
	protected void onPause() {
		super.onPause();
		AmazonAnalytics.Get(this).onPause();
		GAnalytics.Get(this).recordCustomEvent(getClass().getName() + "_paused", null, null );
	}

	
	 
}
