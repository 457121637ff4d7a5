package com.garnolia.solitaire.lib;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the help page bundled in the assets, started by Solitaire.ShowHelpPage. The optional
 * "Anchor" extra names the section to open at; without it the page opens at the top.
 */
public class HelpPage extends AnalyticsActivity {
	private static final String HELP_PAGE_URL = "file:///android_asset/help.html";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);

		String anchor = getIntent().getStringExtra("Anchor");
		webView.loadUrl(anchor == null ? HELP_PAGE_URL : HELP_PAGE_URL + "#" + anchor);
	}
}
