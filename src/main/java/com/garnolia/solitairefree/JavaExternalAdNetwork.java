/*
 * Base class for the interstitial adapters, each bound to an int wrapper handle that its four
 * protected callbacks pass to Native. Init must store the activity before any adapter is created
 * or used, since GetActivity and GetStringFromId read that static field. The creator table holds
 * one factory per adapter, which builds that adapter around a given wrapper handle.
 * FetchAdOnMainThread posts FetchAd to the main looper for callers on other threads.
 */
package com.garnolia.solitairefree;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

abstract class JavaExternalAdNetwork {
	public interface AdNetworkCreator {
		JavaExternalAdNetwork Create(int wrapper);
	}
	
    static private Activity activity;

    static void Init(Activity activity) {
    	JavaExternalAdNetwork.activity = activity;
    }
    
    /**
     * GetAdNetworkCreators returns the creators in this order, and it returns this array itself.
     */
    private static AdNetworkCreator[] adNetworkCreators = {
    	AdMobAdNetwork.getCreator(),
    	AmazonAdNetwork.getCreator(),
    	AppLovinAdNetwork.getCreator(),
    	ConversantAdNetwork.getCreator(),
    	ChartboostAdNetwork.getCreator(),
    	MNectarAdNetwork.getCreator(),
    	FacebookAdNetwork.getCreator()
    };
    
    public static AdNetworkCreator[] GetAdNetworkCreators() {
    	return adNetworkCreators; 
    }
    
    private int externalAdNetworkWrapper;

    public JavaExternalAdNetwork(int externalAdNetworkWrapper) {
        this.externalAdNetworkWrapper = externalAdNetworkWrapper;
    }
    
    protected static Activity GetActivity() {
        return activity;
    }
    
    protected void AdWillShow() {
        Native.AdWillShow(externalAdNetworkWrapper);
    }
    
    protected void AdDismissed() {
        Native.AdDismissed(externalAdNetworkWrapper);
    }
    
    protected void AdFetchSucceeded() {
        Native.AdFetchSucceeded(externalAdNetworkWrapper);
    }
    
    protected void AdFetchFailed() {
        Native.AdFetchFailed(externalAdNetworkWrapper);
    }
    
    abstract public String GetName();
    abstract public void FetchAd();
    abstract public void ShowAd();
    abstract public boolean IsReady();
    
    public void FetchAdOnMainThread() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FetchAd();
            }
        });
    }
    
    protected static String GetStringFromId(int id) {
        return activity.getResources().getString(id);
    }
}
