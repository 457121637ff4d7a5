/*
 * Supplies fixed key and tracking-id strings to the shared library by registering a single
 * instance through LibraryIds.Init. The private constructor leaves Init as the only way to create
 * that instance.
 */
package com.garnolia.solitairefree;

import com.garnolia.solitaire.lib.LibraryIds;

public class LibraryIdsFree extends LibraryIds {

    private LibraryIdsFree() {}
    
    protected static void Init() {
        LibraryIds.Init(new LibraryIdsFree());
    }

    @Override
    public String getAmazonPublicAppKey() {
        return "YOUR_AMAZON_PUBLIC_APP_KEY";
    }

    @Override
    public String getAmazonPrivateKey() {
        return "YOUR_AMAZON_PRIVATE_KEY";
    }

    @Override
    public String getGoogleAnalyticsTrackingId() {
        return "YOUR_GOOGLE_ANALYTICS_TRACKING_ID";
    }

    @Override
    public String getFlurry() {
        return "YOUR_FLURRY_API_KEY";
    }
}
