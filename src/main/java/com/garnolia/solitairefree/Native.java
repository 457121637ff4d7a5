/*
 * Bridges Java ad events into native code: each public method takes the lock on the library's base
 * Native class and calls the matching private native method. Holding that one class lock puts
 * these calls in sequence with each other and with any other code that synchronizes on the same
 * class. This matters because the callers run on different threads, such as SDK callbacks and the
 * timer thread in Brad.
 */
package com.garnolia.solitairefree;

public class Native extends com.garnolia.solitaire.lib.Native {
    /**
     * The native keyword means these are implemented in a loaded native library, and the int
     * arguments are the handles the Java callers pass in unchanged.
     */
    private native static void ImplAdDismissed(int externalAdNetworkWrapper);
    private native static void ImplAdFetchFailed(int externalAdNetworkWrapper);
    private native static void ImplAdFetchSucceeded(int externalAdNetworkWrapper);
    private native static void ImplAdWillShow(int externalAdNetworkWrapper);
    private native static void ImplBradFetchAdCallback(int brad);
    private native static void ImplBradParamsFetched(String result);
    private native static void ImplHouseAdCacheFailed(int houseAdCache);
    private native static void ImplHouseAdCacheSucceeded(int houseAdCache);
    
    public static void BradFetchAdCallback(int brad) {
        synchronized(com.garnolia.solitaire.lib.Native.class) {
            Native.ImplBradFetchAdCallback(brad);
        }
    }
    
    public static void HouseAdCacheSucceeded(int houseAdCache) {
        synchronized(com.garnolia.solitaire.lib.Native.class) {
            Native.ImplHouseAdCacheSucceeded(houseAdCache);
        }
    }
    
    public static void HouseAdCacheFailed(int houseAdCache) {
        synchronized(com.garnolia.solitaire.lib.Native.class) {
            Native.ImplHouseAdCacheFailed(houseAdCache);
        }
    }
    
    public static void AdWillShow(int externalAdNetworkWrapper) {
        synchronized(com.garnolia.solitaire.lib.Native.class) {
            Native.ImplAdWillShow(externalAdNetworkWrapper);
        }
    }
    
    public static void AdDismissed(int externalAdNetworkWrapper) {
        synchronized(com.garnolia.solitaire.lib.Native.class) {
            Native.ImplAdDismissed(externalAdNetworkWrapper);
        }
    }
    
    public static void AdFetchFailed(int externalAdNetworkWrapper) {
        synchronized(com.garnolia.solitaire.lib.Native.class) {
            Native.ImplAdFetchFailed(externalAdNetworkWrapper);
        }
    }
    
    public static void AdFetchSucceeded(int externalAdNetworkWrapper) {
        synchronized(com.garnolia.solitaire.lib.Native.class) {
            Native.ImplAdFetchSucceeded(externalAdNetworkWrapper);
        }
    }
    
    /**
     * Unlike the other methods, this one passes a String result rather than an int handle.
     */
    public static void BradParamsFetched(String result) {
        synchronized(com.garnolia.solitaire.lib.Native.class) {
            Native.ImplBradParamsFetched(result);
        }
    }
}
