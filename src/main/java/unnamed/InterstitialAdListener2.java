/*
 * Ad callbacks for the editor's interstitial: only a dismissal does work, starting a new load of
 * Editor_Activity's interstitial; display, load, click and impression events are ignored.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Loads the next interstitial once one is dismissed, so that the next save finds one ready.
 */
public class InterstitialAdListener2 implements InterstitialAdListener {
    public final Editor_Activity activity;

    public InterstitialAdListener2(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A shown interstitial is used up, so the next showing needs a new load.
        Editor_Activity.getInterstitialAd(activity).loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Failures are only logged under #interstitial; nothing here retries.
        Log.e("#interstitial", adError.errorMessage);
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
