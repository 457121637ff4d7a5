/*
 * Declares the JNI entry points into the native library, covering lifecycle, settings, GL
 * rendering, touch input and updates. Every method is static synchronized, so calls from the UI
 * and GL threads run one at a time under the Native class lock.
 */
package com.garnolia.solitaire.lib;

public class Native {
  /**
   * Takes two filesystem paths, for data and for cached data.
   */
  public static synchronized native void InitRenderer(String dataPath, String cachedDataPath);
  
  public static synchronized native void OnDestroy();
  public static synchronized native void OnStart();
  public static synchronized native void OnStop();
  public static synchronized native void OnRestart();
  public static synchronized native void OnPause();
  public static synchronized native void OnResume();
  
  public static synchronized native boolean IsAmazon();
  public static synchronized native boolean GetSoundEffectsOn();
  public static synchronized native void MenuPressed();
  public static synchronized native void BackPressed();
  
  public static synchronized native void SetUserBackStyle(String back_style);
  public static synchronized native void SetUserBackdrop(String backdrop_name);
  public static synchronized native void SetDontRequestRating(boolean dont_request);
  
  public static synchronized native boolean GLResize(int width, int height);
  public static synchronized native void GLSetup();
  public static synchronized native void GLRender();

  /**
   * action and the x, y coordinates are passed straight to native code, whose boolean result comes
   * back to the caller.
   */
  public static synchronized native boolean Touch(int action, float x, float y);
  
  public static synchronized native void BlockingRunOnGLThread(int id);
  public static synchronized native void Update();
  
  static {
    // Runs the first time the class is used; if the library cannot be loaded, an
    // UnsatisfiedLinkError is thrown and no native method can be called.
    System.loadLibrary("SolitaireLib");
  }
}
