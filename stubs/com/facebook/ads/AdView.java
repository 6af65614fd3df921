// Stand-in for the Audience Network SDK, which no registry here serves: only what the app calls.
// The banner is a plain grey strip as wide as its parent and as high as its size; loading succeeds
// at once, and destroy() takes it out of the container it was put in.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        int height = Math.round(adSize.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(Color.LTGRAY);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Calls onAdLoaded before returning and never onError, while the SDK fetches an ad and reports
     * later.
     */
    public void loadAd(LoadAdConfig config) {
        config.listener.onAdLoaded(this);
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
