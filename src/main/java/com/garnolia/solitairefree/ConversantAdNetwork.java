/*
 * Fetches and shows a Greystripe fullscreen ad, with this object acting as its own listener.
 * FetchAd creates a new ad keyed by the Conversant string resource and starts the fetch. The
 * fetched, failed and dismissed callbacks pass their results on to the native wrapper handle.
 * After a failed fetch or a dismissal the listener is removed and the ad is dropped, so IsReady
 * stays false until FetchAd runs again.
 */
package com.garnolia.solitairefree;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSFullscreenAd;

public class ConversantAdNetwork extends JavaExternalAdNetwork implements GSAdListener {

    static AdNetworkCreator getCreator() {
        return new AdNetworkCreator() {
            public JavaExternalAdNetwork Create(int wrapper) {
                return new ConversantAdNetwork(wrapper);
            }
        };
    }

    public ConversantAdNetwork(int externalAdNetworkWrapper) {
        super(externalAdNetworkWrapper);
    }

    @Override
    public String GetName() {
        return "conversant";
    }

    @Override
    public void FetchAd() {
        fullscreenAd = new GSFullscreenAd(GetActivity(), GetStringFromId(R.string.Conversant));
        fullscreenAd.addListener(this);
        fullscreenAd.fetch();
    }

    @Override
    public void ShowAd() {
        // AdWillShow comes before display(), so native code is told before the ad appears.
        AdWillShow();
        fullscreenAd.display();
    }

    @Override
    public boolean IsReady() {
        return fullscreenAd != null && fullscreenAd.isAdReady();
    }

    @Override
    public void onAdClickthrough(GSAd ad) {        
    }

    @Override
    public void onAdCollapse(GSAd ad) {        
    }

    @Override
    public void onAdDismissal(GSAd ad) {
        AdDismissed();
        fullscreenAd.removeListener(this);
        fullscreenAd = null;
    }

    @Override
    public void onAdExpansion(GSAd ad) {        
    }

    @Override
    public void onFailedToFetchAd(GSAd ad, GSAdErrorCode errorcode) {
        AdFetchFailed();
        fullscreenAd.removeListener(this);
        fullscreenAd = null;
    }

    @Override
    public void onFetchedAd(GSAd ad) {
        AdFetchSucceeded();
    }

    @Override
    public void onAdResize(GSAd ad, int x, int y, int width, int height)
    {
    }

    /**
     * Null before the first fetch and after each failure or dismissal; every FetchAd sets it
     * again.
     */
    private GSFullscreenAd fullscreenAd;
}
