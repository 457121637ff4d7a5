/*
 * Loads and shows an AdMob interstitial for one native wrapper handle, and reports loading,
 * showing and dismissal through the base-class callbacks. FetchAd builds a fresh ad each time. The
 * ad is dropped after a failed load or a close, so IsReady turns false until the next FetchAd.
 */
package com.garnolia.solitairefree;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobAdNetwork extends JavaExternalAdNetwork {

	InterstitialAd interstitialAd;

    static AdNetworkCreator getCreator() {
        return new AdNetworkCreator() {
            public JavaExternalAdNetwork Create(int wrapper) {
                return new AdMobAdNetwork(wrapper);
            }
        };
    }
    
    public AdMobAdNetwork(int externalAdNetworkWrapper) {
		super(externalAdNetworkWrapper);
	}

    @Override
	public String GetName() {
		return "admob";
	}

    @Override
	public void FetchAd() {
		interstitialAd = new InterstitialAd(GetActivity());
		interstitialAd.setAdUnitId(GetStringFromId(R.string.AdMob));
		interstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		    	AdFetchSucceeded();
		    }
		    
		    @Override
		    public void onAdFailedToLoad(int errorCode) {
		    	AdFetchFailed();
		    	// The listener is detached before the field is cleared, because clearing the field
		    	// first would leave nothing to call setAdListener on.
		    	interstitialAd.setAdListener(null);
		    	interstitialAd = null;
		    }

			@Override
			public void onAdClosed() {
		    	AdDismissed();
		    	interstitialAd.setAdListener(null);
		    	interstitialAd = null;
			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

    @Override
	public void ShowAd() {
		// AdWillShow is sent before show(), so native code hears of the show before the ad
		// appears.
		AdWillShow();

		interstitialAd.show();
	}

    @Override
	public boolean IsReady() {
		return interstitialAd != null && interstitialAd.isLoaded();
	}
}
