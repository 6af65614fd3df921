// Stand-in for the Audience Network SDK, which no registry here serves: only what the app calls.
// There is no ad service to set up, so initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
