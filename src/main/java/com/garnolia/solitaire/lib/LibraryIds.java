/*
 * Holds one app-supplied subclass that provides third-party keys. Subclasses register it through
 * Init before any Get.
 */
package com.garnolia.solitaire.lib;

abstract public class LibraryIds {
  private static LibraryIds singleton;
  protected LibraryIds() {}
  protected static void Init(LibraryIds ids) {
    // Assertions run only when enabled; otherwise a second Init silently replaces the first.
    assert singleton == null;
    singleton = ids;
  }
  public static LibraryIds Get() {
    assert singleton != null;
    return singleton;
  }
  
  public abstract String getFlurry();
  public abstract String getAmazonPublicAppKey();
  public abstract String getAmazonPrivateKey();
  public abstract String getGoogleAnalyticsTrackingId();
  
}
