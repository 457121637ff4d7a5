/*
 * Opens a link with whichever app handles ACTION_VIEW, on the UI thread of the activity given to
 * Init. If no app handles the link, a fixed support page is opened instead.
 */
package com.garnolia.solitaire.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class Url {
	private static Activity parentActivity;
	public static void Init(Activity a){parentActivity = a;}
	
	public static void Open(final String url){
		parentActivity.runOnUiThread(new Runnable() {
			public void run() {
				Intent viewWebsiteIntent = new Intent(Intent.ACTION_VIEW);
				viewWebsiteIntent.setData(Uri.parse(url));
				try {
					parentActivity.startActivity(viewWebsiteIntent);
				} catch (ActivityNotFoundException e) {
					Intent backupIntent = new Intent(Intent.ACTION_VIEW);
					backupIntent.setData(Uri.parse("http://www.studio.example/support.html"));
					parentActivity.startActivity(backupIntent);	
				}
			}
		});
	}
}
