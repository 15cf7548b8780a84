/*
 * Listens for the banner of the crop screen. Only a load error does anything: it logs the
 * library's message under the "#banner" tag and hides bannerContainer. Other events are ignored.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Crop_Activity;

/**
 * A banner that fails to load leaves no empty strip: its container is hidden.
 */
public class CropBannerAdListener implements AdListener {
    public final Crop_Activity activity;

    public CropBannerAdListener(Crop_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("#banner", adError.errorMessage);
        // GONE gives the strip's space back to the layout, where INVISIBLE would keep it.
        activity.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
