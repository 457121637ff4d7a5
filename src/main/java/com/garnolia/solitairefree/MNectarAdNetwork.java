/*
 * Loads and shows a MoPub interstitial keyed by the MNectar string resource, and forwards load,
 * failure and dismissal to the native wrapper handle. Each FetchAd builds a new interstitial with
 * its own listener and starts loading. A failed load or a dismissal detaches the listener and
 * drops the interstitial, so IsReady stays false until the next FetchAd. ShowAd reports AdWillShow
 * itself before showing, because the shown callback does nothing.
 */
package com.garnolia.solitairefree;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MNectarAdNetwork extends JavaExternalAdNetwork {
    /**
     * Package-visible; null before the first fetch and after each failure or dismissal.
     */
    MoPubInterstitial moPubInterstitial;
    
    static AdNetworkCreator getCreator() {
        return new AdNetworkCreator() {
            public JavaExternalAdNetwork Create(int wrapper) {
                return new MNectarAdNetwork(wrapper);
            }
        };
    }
    
    public MNectarAdNetwork(int externalAdNetworkWrapper) {
        super(externalAdNetworkWrapper);
    }

    @Override
    public String GetName() {
        return "mnectar";
    }

    @Override
    public void FetchAd() {
        moPubInterstitial = new MoPubInterstitial(GetActivity(), GetStringFromId(R.string.MNectar));
        moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            
            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }
            
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                AdFetchSucceeded();
            }
            
            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                AdFetchFailed();
                // Detaching must come before the field is cleared, since this call reads the
                // field.
                moPubInterstitial.setInterstitialAdListener(null);
                moPubInterstitial = null;
            }
            
            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                AdDismissed();
                moPubInterstitial.setInterstitialAdListener(null);
                moPubInterstitial = null;
            }
            
            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }
        });
        moPubInterstitial.load();
    }

    @Override
    public void ShowAd() {
        AdWillShow();
        moPubInterstitial.show();
    }

    @Override
    public boolean IsReady() {
        return moPubInterstitial != null && moPubInterstitial.isReady();
    }
}
