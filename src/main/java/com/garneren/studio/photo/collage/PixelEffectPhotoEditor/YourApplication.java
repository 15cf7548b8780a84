/*
 * Initializes the ad SDK once when the app process starts, before any activity loads an ad.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class YourApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);
    }
}
