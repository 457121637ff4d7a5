/*
 * Static wrapper over one SharedPreferences store that reads and writes three string values. Init
 * must run before any getter or setter, or the static field is null.
 */
package com.garnolia.solitaire.lib;

import android.content.SharedPreferences;

public class Prefs {
  private static final String LAST_VERSION_LAUNCHED_KEY = "LastVersionLaunched";
  private static final String RATING_REQUEST_DATE_KEY = "RatingRequestDate";
  private static final String BRAD_PARAMS_FETCH_DATE_KEY = "BradParamsFetchDate";
  public static final String TAG = "Solitaire";

  private static SharedPreferences prefs = null;

  /**
   * The field is assigned before the null check, so a null argument throws and leaves prefs null.
   */
  public static void Init(SharedPreferences sharedPrefs) {
    prefs = sharedPrefs;
    if (prefs == null) {
      throw new RuntimeException("Prefs.java: SharedPreferences in Init is null");
    }
  }

  public static String GetLastVersionLaunched() {
    // An unset key reads as the empty string, here and in the other getters.
    return prefs.getString(LAST_VERSION_LAUNCHED_KEY, "");
  }
  public static void SetLastVersionLaunched(String last_version) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(LAST_VERSION_LAUNCHED_KEY, last_version);
    // commit writes synchronously; its boolean result is discarded.
    editor.commit();
  }

  public static String GetRatingRequestDate() {
    return prefs.getString(RATING_REQUEST_DATE_KEY, "");
  }
  public static void SetRatingRequestDate(String rating_request_date) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(RATING_REQUEST_DATE_KEY, rating_request_date);
    editor.commit();
  }

  public static String GetBradParamsFetchDate() {
    return prefs.getString(BRAD_PARAMS_FETCH_DATE_KEY, "");
  }
  public static void SetBradParamsFetchDate(String brad_params_fetch_date) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(BRAD_PARAMS_FETCH_DATE_KEY, brad_params_fetch_date);
    editor.commit();
  }
}
