/*
 * Wraps an Audience Network interstitial, with this object as its listener, and forwards load
 * success, load error, display and dismissal to the native wrapper handle. The ad object is
 * created on the first FetchAd and reused after that, and each FetchAd calls loadAd on it again.
 * ShowAd sends nothing itself, since AdWillShow comes from the displayed callback.
 */
package com.garnolia.solitairefree;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAdNetwork extends JavaExternalAdNetwork
implements InterstitialAdListener{

    private InterstitialAd interstitialAd = null;

    public FacebookAdNetwork(int wrapper) {
        super(wrapper);
    }

    static AdNetworkCreator getCreator() {
        return new AdNetworkCreator() {
            public JavaExternalAdNetwork Create(int wrapper) {
                return new FacebookAdNetwork(wrapper);
            }
        };
    }

    @Override
    public String GetName() {
        return "facebook";
    }

    @Override
    public void FetchAd() {
        // Reusing the ad keeps a single listener registration, so only the first fetch creates an
        // ad object.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(GetActivity(),
            		GetStringFromId(R.string.FacebookAudienceNetwork));
            interstitialAd.setAdListener(this);
        }

        // Load a new interstitial.
        interstitialAd.loadAd();
    }

    @Override
    public void ShowAd() {
        interstitialAd.show();
    }

    @Override
    public boolean IsReady() {
        return interstitialAd.isAdLoaded();
    }

    @Override
    public void onAdClicked(Ad arg0) {
    }

    @Override
    public void onAdLoaded(Ad arg0) {
        AdFetchSucceeded();
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
        // Every error is reported as a failed fetch, and the ad object is kept for the next load.
        AdFetchFailed();
    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {
        AdDismissed();
    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {
        AdWillShow();
    }
}
