// Stand-in for com.facebook.ads (an ad service, not rebuilt): nothing to set up offline.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
