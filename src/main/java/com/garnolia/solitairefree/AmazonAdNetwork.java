package com.garnolia.solitairefree;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;

/**
 * Wraps an Amazon interstitial. The ad object survives a successful load and is cleared once its
 * load fails or a shown ad is dismissed.
 */
public class AmazonAdNetwork extends JavaExternalAdNetwork {

	private InterstitialAd interstitialAd = null;
	
    static AdNetworkCreator getCreator() {
        return new AdNetworkCreator() {
            public JavaExternalAdNetwork Create(int wrapper) {
                return new AmazonAdNetwork(wrapper);
            }
        };
    }
    
    public AmazonAdNetwork(int wrapper) {
		super(wrapper);
		
		// The app key is set in the constructor so it is registered before any ad is created in
		// FetchAd.
		AdRegistration.setAppKey(GetStringFromId(R.string.Amazon));
	}

    @Override
	public String GetName() {
		return "amazon";
	}

    @Override
	public void FetchAd() {
		// A fetch while an ad object exists is ignored, so repeated calls never start a second
		// load.
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAd(GetActivity());
			interstitialAd.setListener(new AdListener() {
				@Override
				public void onAdLoaded(Ad arg0, AdProperties arg1) {
					// The load listener is detached once the load finishes, so only one fetch
					// result is reported per load.
					interstitialAd.setListener(null);
					AdFetchSucceeded();
				}
				
				@Override
				public void onAdFailedToLoad(Ad arg0, AdError arg1) {
					interstitialAd.setListener(null);
					// Clearing the failed ad lets the next FetchAd create and load a fresh one.
					interstitialAd = null;
					AdFetchFailed();
				}
				
				@Override
				public void onAdExpanded(Ad arg0) {
				}
				
				@Override
				public void onAdDismissed(Ad arg0) {
				}

				@Override
				public void onAdCollapsed(Ad ad) {			
				}
			});
			interstitialAd.loadAd();
		}
	}

    @Override
	public void ShowAd() {
		AdWillShow();
		
		// Swap in a listener that only reacts to dismissal, so load callbacks are no longer
		// reported while the ad is on screen.
		interstitialAd.setListener(new AdListener() {
			@Override
			public void onAdCollapsed(Ad arg0) {
			}
			
			@Override
			public void onAdDismissed(Ad arg0) {
				// Clearing the ad lets the next FetchAd create and load a fresh one.
				interstitialAd = null;
				
				AdDismissed();
			}
			
			@Override
			public void onAdExpanded(Ad arg0) {
			}
			
			@Override
			public void onAdFailedToLoad(Ad arg0, AdError arg1) {
			}
			
			@Override
			public void onAdLoaded(Ad arg0, AdProperties arg1) {
			}
		});
		
	    interstitialAd.showAd();
	}

    @Override
	public boolean IsReady() {
		// Ready as soon as an ad exists and is not loading; a failed load leaves no ad.
		return interstitialAd != null && !interstitialAd.isLoading();
	}
}
