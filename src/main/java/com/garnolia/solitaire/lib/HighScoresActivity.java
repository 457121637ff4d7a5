/*
 * Shows the two best scores passed in the Intent extras, standard as points and Vegas as dollars.
 * It also reports resume and pause to MobclickAgent on top of the inherited analytics.
 */
package com.garnolia.solitaire.lib;

import android.os.Bundle;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class HighScoresActivity extends AnalyticsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.high_scores);

        TextView standardScorePointsLabel = findViewById(R.id.standard_score_label);
        // A missing "standard" extra reads as 0 from getInt, giving "0 points"; 120 gives "120
        // points".
        standardScorePointsLabel.setText(getIntent().getExtras().getInt("standard") + " points");

        TextView vegasScoreDollarsLabel = findViewById(R.id.vegas_score_label);
        // Plain string concatenation, so -50 shows as "$-50".
        vegasScoreDollarsLabel.setText("$" + getIntent().getExtras().getInt("vegas"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
