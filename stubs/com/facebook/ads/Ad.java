// Stand-in for the Audience Network SDK's com.facebook.ads (an ad service, not rebuilt): it
// touches no network and answers every load with a loaded, empty ad.
package com.facebook.ads;

/** Any ad that a listener is told about. */
public interface Ad {
    void loadAd();

    void destroy();
}
