// Stand-in for the Audience Network SDK, which no registry here serves: only what the app calls.
// One type serves the whole buildLoadAdConfig().withAdListener(listener).build() chain.
package com.facebook.ads;

public class LoadAdConfig {
    AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }
}
