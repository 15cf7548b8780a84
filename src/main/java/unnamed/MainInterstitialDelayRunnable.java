/*
 * Delayed task that ends the wait behind the ad dialog: it dismisses activity.dialog, shows
 * MainActivity's interstitial, then starts Creation_Activity.
 */
package unnamed;

import android.content.Intent;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Creation_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;

/**
 * Ends the ad wait: closes the ad dialog, shows the interstitial and opens Creation_Activity with
 * the creations.
 */
public class MainInterstitialDelayRunnable implements Runnable {
    public final MainActivity activity;

    public MainInterstitialDelayRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.dismiss();
        MainActivity.getInterstitialAd(activity).show();
        // The intent carries no extras; Creation_Activity gathers its own list of files.
        activity.startActivity(new Intent(activity, Creation_Activity.class));
    }
}
