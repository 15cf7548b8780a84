/*
 * Runs once the ad wait on the crop screen is over. The crop is taken only now, from the crop view
 * as it stands at that moment.
 */
package unnamed;

import android.content.Intent;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Crop_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;

/**
 * Ends the ad wait: closes the ad dialog, shows the interstitial and hands the crop to
 * Editor_Activity, as Apply does without an ad.
 */
public class ApplyDelayRunnable implements Runnable {
    public final Crop_Activity activity;

    public ApplyDelayRunnable(Crop_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.dismiss();
        Crop_Activity.getInterstitialAd(activity).show();
        // The crop travels through a static field rather than the intent. It is set before
        // startActivity, so it is in place when Editor_Activity starts.
        MainActivity.capturedBitmap = activity.cropImage.getCroppedImage();
        activity.startActivity(new Intent(activity, Editor_Activity.class));
    }
}
