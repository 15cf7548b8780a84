/*
 * Listens for the editor's bottom banner. Only a load error does anything: it logs the library's
 * message under the "#banner" tag and hides bannerBottomContainer. Other events are ignored.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * A banner that fails to load leaves no empty strip: its container is hidden.
 */
public class BannerAdListener2 implements AdListener {
    public final Editor_Activity activity;

    public BannerAdListener2(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("#banner", adError.errorMessage);
        // GONE gives the strip's space back to the layout, where INVISIBLE would keep it.
        activity.bannerBottomContainer.setVisibility(View.GONE);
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
