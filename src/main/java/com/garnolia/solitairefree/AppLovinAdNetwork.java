/*
 * Fetches an AppLovin interstitial through the shared SDK ad service and shows it in a dialog,
 * reporting each step to the native wrapper handle. FetchAd clears the held ad first, and the load
 * listener then either stores the received ad or leaves the field null. IsReady is therefore true
 * only after a successful load. ShowAd renders the stored ad; AdWillShow and AdDismissed come from
 * the display listener and are paired by the expectingDismiss flag.
 */
package com.garnolia.solitairefree;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdNetwork extends JavaExternalAdNetwork {

    private AppLovinAd ad = null;
    /**
     * Set when a display is reported and cleared after the matching hide, so a hide with no
     * display before it sends no AdDismissed.
     */
    private boolean expectingDismiss = false;
    
    public AppLovinAdNetwork(int externalAdNetworkWrapper) {
        super(externalAdNetworkWrapper);
    }
    
    static AdNetworkCreator getCreator() {
        return new AdNetworkCreator() {
            public JavaExternalAdNetwork Create(int wrapper) {
                return new AppLovinAdNetwork(wrapper);
            }
        };
    }

    @Override
    public String GetName() {
        return "applovin";
    }

    @Override
    public void FetchAd() {
        // Clearing the ad first makes IsReady false while this load is in flight, and also if the
        // load fails.
        ad = null;
        AppLovinSdk.getInstance(GetActivity()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd incoming) {
                ad = incoming;
                AdFetchSucceeded();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                ad = null;
                AdFetchFailed();
            }

        });
    }

    @Override
    public void ShowAd() {
        final AppLovinInterstitialAdDialog adDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(GetActivity()), GetActivity());
        adDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {

            @Override
            public void adHidden(AppLovinAd ad) {
                if (expectingDismiss) {
                    AdDismissed();
                    expectingDismiss = false;
                }
            }

            @Override
            public void adDisplayed(AppLovinAd ad) {
                AdWillShow();
                expectingDismiss = true;
            }
        });
        adDialog.showAndRender(ad);
    }

    @Override
    public boolean IsReady() {
        return ad != null;
    }
}
