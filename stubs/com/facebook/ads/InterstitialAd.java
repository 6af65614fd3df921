// Stand-in for the Audience Network SDK, which no registry here serves: only what the app calls.
// Loading succeeds at once; showing tells the listener that the interstitial was displayed, and
// destroy() drops the listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private AdListener listener;

    /**
     * Both arguments are ignored here; the SDK uses them to request ads for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        listener.onAdLoaded(this);
    }

    public void show() {
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
        }
    }

    public void destroy() {
        listener = null;
    }
}
