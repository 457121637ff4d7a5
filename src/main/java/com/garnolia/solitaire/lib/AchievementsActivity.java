/*
 * Builds the achievements screen at run time from three parallel arrays passed in the launching
 * Intent's extras. Each entry becomes a horizontal row: a locked or unlocked icon, then a vertical
 * block with the title above the description. A thin grey divider follows each row. Every size is
 * a fraction of sdpi, so spacing follows screen density and font scale. On top of the inherited
 * analytics hooks, resume and pause are also reported to MobclickAgent.
 */
package com.garnolia.solitaire.lib;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class AchievementsActivity extends AnalyticsActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achievements);

		DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
		// Geometric mean of the x and y dpi times the font scale (scaledDensity / density), so the
		// sizes below scale with both physical density and the user's font scale; e.g. 160 dpi at
		// scale 1.0 gives 160, making 0.2 * sdpi a 32 px icon.
		float sdpi = (float)Math.sqrt(metrics.xdpi * metrics.ydpi) * metrics.scaledDensity / metrics.density;
		
		LinearLayout list = findViewById(R.id.achievement_list);
		// The arrays are indexed together by position. The loop length comes from achieved, so
		// titles and descriptions need at least that many entries or indexing throws. Missing
		// extras make getExtras() return null, which throws here.
		String[] achievement_titles = getIntent().getExtras().getStringArray("titles");
		String[] achievement_descriptions = getIntent().getExtras().getStringArray("descriptions");
		boolean[] achieved = getIntent().getExtras().getBooleanArray("achieved");
		
		// Each pass adds two children to list, a row and then a divider, so a divider also follows
		// the last row.
		for (int i=0; i < achieved.length; ++i) {		
			TextView achievement_title = new TextView(getApplicationContext());
			achievement_title.setText(achievement_titles[i]);
			achievement_title.setTextAppearance(getApplicationContext(), android.R.style.TextAppearance_Medium);

			TextView achievement_description = new TextView(getApplicationContext());
			achievement_description.setText(achievement_descriptions[i]);
			achievement_description.setTextAppearance(getApplicationContext(), android.R.style.TextAppearance_Small);

			LinearLayout title_and_description = new LinearLayout(getApplicationContext());
			title_and_description.setOrientation(LinearLayout.VERTICAL);
			title_and_description.addView(achievement_title);
			title_and_description.addView(achievement_description);
			// Left padding alone separates the text block from the icon beside it; at sdpi 160
			// that is (int)3.2 = 3 px.
			title_and_description.setPadding((int)(0.02 * sdpi), 0, 0, 0);
			
			ImageView achievement_icon = new ImageView(getApplicationContext());
			// Equal minimum and maximum sizes, with bounds adjusted to the image, hold the icon to
			// a square of 0.2 * sdpi on each side.
			achievement_icon.setAdjustViewBounds(true);
			achievement_icon.setMinimumHeight((int)(0.2 * sdpi));
			achievement_icon.setMinimumWidth((int)(0.2 * sdpi));
			achievement_icon.setMaxHeight((int)(0.2 * sdpi));
			achievement_icon.setMaxWidth((int)(0.2 * sdpi));
			achievement_icon.setImageResource((achieved[i])? R.drawable.unlocked : R.drawable.locked);
			
			// No orientation is set, so LinearLayout's default horizontal layout puts the icon to
			// the left of the text, in the order added.
			LinearLayout title_and_description_and_icon = new LinearLayout(getApplicationContext());
			title_and_description_and_icon.addView(achievement_icon);
			title_and_description_and_icon.addView(title_and_description);
			title_and_description_and_icon.setPadding((int)(0.02 * sdpi), (int)(0.02 * sdpi), (int)(0.02 * sdpi), (int)(0.02 * sdpi));
			list.addView(title_and_description_and_icon);
			
			View divider = new View(getApplicationContext());
			// Full width, and 0.005 * sdpi tall after truncation, e.g. 2 px at sdpi 400.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(0.005 * sdpi));
			divider.setLayoutParams(params);
			divider.setBackgroundResource(android.R.color.darker_gray);
			list.addView(divider);
		}
	}	

    @Override
    protected void onResume() {
        super.onResume();
        // Sent after super.onResume(), which has already reported the resume to the Amazon and
        // Google clients.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
