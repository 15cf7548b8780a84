/*
 * Native ad callbacks for MainActivity: when the awaited ad loads, a vertical container with the
 * advertiser name, body text and call-to-action button is built in code, stored through
 * MainActivity's static setters and put inside native_ad_container, which is then made visible. On
 * an error the activity's bottom view is hidden instead.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.R;

/**
 * Shows a loaded native ad in native_ad_container (the top container) as a bottom container of
 * the ad's advertiser, text and call to action; a failed one hides the home screen's ad area.
 */
public class MainNativeAdListener implements NativeAdListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = MainActivity.getNativeAd(activity);
        // A callback for any ad other than the one MainActivity holds is dropped, so a stale load
        // can't replace the current content.
        if (nativeAd != ad) {
            return;
        }
        LinearLayout top = MainActivity.setTopAdContainer(activity,
                (LinearLayout) activity.findViewById(R.id.native_ad_container));
        LinearLayout bottom = MainActivity.setBottomAdContainer(activity, new LinearLayout(activity));
        bottom.setOrientation(LinearLayout.VERTICAL);
        TextView advertiser = new TextView(activity);
        advertiser.setText(nativeAd.getAdvertiserName());
        TextView body = new TextView(activity);
        body.setText(nativeAd.getAdBodyText());
        Button action = new Button(activity);
        action.setText(nativeAd.getAdCallToAction());
        bottom.addView(advertiser);
        bottom.addView(body);
        bottom.addView(action);
        // Earlier content is cleared first, so a second load doesn't stack a second set of views.
        top.removeAllViews();
        top.addView(MainActivity.getBottomAdContainer(activity));
        MainActivity.getTopAdContainer(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("#native", adError.errorMessage);
        // GONE rather than INVISIBLE, so the empty ad area takes no space.
        activity.bottom.setVisibility(View.GONE);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
