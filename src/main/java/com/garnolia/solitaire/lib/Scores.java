/*
 * Static scoring interface whose display calls hand off to Solitaire, while the player and
 * leaderboard queries return fixed values. The lifecycle, score and achievement update methods
 * have empty bodies.
 */
package com.garnolia.solitaire.lib;

import android.content.Context;

public class Scores {
  public static final String TAG = "Solitaire";

  public static void Init(Context context) {
  }

  public static void onResume() {
  }

  public static void onPause() {
  }

  public static void onDestroy() {
  }

  public static void ShowHighScores(int standard_high_score, int vegas_high_score) {
    // Only forwards the two scores; display happens in Solitaire.ShowHighScores.
    Solitaire.ShowHighScores(standard_high_score, vegas_high_score);
  }

  public static void ShowAchievements(String[] titles, String[] descriptions, boolean[] achieved) {
    Solitaire.ShowAchievements(titles, descriptions, achieved);
  }

  public static boolean IsAuthenticated() {
    // Always false, while IsAvailable always returns true.
    return false;
  }

  public static boolean IsAvailable() {
    return true;
  }

  public static String GetPlayerId() {
    return "";
  }

  public static String GetPlayerName() {
    return "";
  }

  public static void AddScore(String leaderboard_id, long score) {
  }

  public static void ActivateAchievement(String achievement_id) {
  }

  public static void UpdateAchievement(String achievement_id, float percentage) {
  }
}
