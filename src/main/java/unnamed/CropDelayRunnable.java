/*
 * Runs on the main screen once the ad wait after a camera photo is over. The intent to
 * Crop_Activity carries no extra.
 */
package unnamed;

import android.content.Intent;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Crop_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;

/**
 * Ends the ad wait: closes the ad dialog, shows the interstitial and opens Crop_Activity with
 * the camera's photo.
 */
public class CropDelayRunnable implements Runnable {
    public final MainActivity activity;

    public CropDelayRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The order is fixed: close the wait dialog, show the ad, then start the crop screen.
        activity.dialog.dismiss();
        MainActivity.getInterstitialAd(activity).show();
        activity.startActivity(new Intent(activity, Crop_Activity.class));
    }
}
