/*
 * Connects the static Chartboost interstitial API, using the single location "Default", to the
 * per-wrapper callbacks. The constructor installs a delegate that reports display and dismissal.
 * It reports cache results only while isFetching is set, so caches this object did not request
 * stay silent. FetchAd reports success at once when an interstitial is already cached, and
 * otherwise starts caching. onCreate must run after JavaExternalAdNetwork.Init, because it reads
 * the activity and string resources.
 */
package com.garnolia.solitairefree;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostAdNetwork extends JavaExternalAdNetwork {

    private boolean isFetching = false;
    
    static AdNetworkCreator getCreator() {
        return new AdNetworkCreator() {
            public JavaExternalAdNetwork Create(int wrapper) {
                return new ChartboostAdNetwork(wrapper);
            }
        };
    }

    public ChartboostAdNetwork(int externalAdNetworkWrapper) {
        super(externalAdNetworkWrapper);

        // The delegate is registered through a static call rather than on this object, so it
        // applies to the whole process, while its callbacks use this instance's wrapper handle.
        Chartboost.setDelegate(new ChartboostDelegate() {
            
            @Override
            public boolean shouldRequestInterstitial(String location) {
                return true;
            }
            
            @Override
            public boolean shouldDisplayInterstitial(String location) {
                // Display is always allowed, and AdWillShow is sent from this check because ShowAd
                // itself reports nothing.
                AdWillShow();
                return true;
            }
            
            @Override
            public void didDismissInterstitial(String location) {
                AdDismissed();
            }
            
            @Override
            public void didCloseInterstitial(String location) {
            }
            
            @Override
            public void didClickInterstitial(String location) {
            }
            
            @Override
            public void didCacheInterstitial(String location) {
                if (isFetching) {
                    isFetching = false;
                    AdFetchSucceeded();
                }
            }
            
            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                if (isFetching) {
                    isFetching = false;
                    AdFetchFailed();
                }
            }
            
            @Override
            public void didFailToRecordClick(String location, CBError.CBClickError error) {
            }
        });
    }

    @Override
    public String GetName() {
        return "chartboost";
    }

    @Override
    public void FetchAd() {
        if (!Chartboost.hasInterstitial("Default")) {
            // The flag is set before caching starts, so a delegate callback that arrives later
            // knows this fetch is still pending.
            isFetching = true;
            Chartboost.cacheInterstitial("Default");
        }
        else {
            AdFetchSucceeded();
        }
    }

    @Override
    public void ShowAd() {
        Chartboost.showInterstitial("Default");
    }

    @Override
    public boolean IsReady() {
        return Chartboost.hasInterstitial("Default");
    }
    
    public static void onCreate() {
        Chartboost.startWithAppId(GetActivity(),
                GetStringFromId(R.string.ChartboostAppId),
                GetStringFromId(R.string.ChartboostAppSignature));
        Chartboost.onCreate(GetActivity());
    }
}
