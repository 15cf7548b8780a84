/*
 * Runs once the ad wait after a save in Editor_Activity is over. It keeps the folder and file name
 * of the saved picture, because only these give the path that SingleShare_Activity is opened with.
 */
package unnamed;

import android.content.Intent;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;

import java.io.File;

/**
 * Ends the ad wait: closes the ad dialog, shows the interstitial and opens the saved picture.
 */
public class AdDelayRunnable implements Runnable {
    public final Editor_Activity activity;
    public final File folder;
    public final String name;

    public AdDelayRunnable(Editor_Activity activity, File folder, String name) {
        this.activity = activity;
        this.folder = folder;
        this.name = name;
    }

    @Override
    public void run() {
        activity.adDialog.dismiss();
        Editor_Activity.getInterstitialAd(activity).show();
        Intent intent = new Intent(activity, SingleShare_Activity.class);
        // The path travels as the "spath" extra; for example, folder /x/Pictures with name a.jpg
        // gives /x/Pictures/a.jpg.
        intent.putExtra("spath", new File(folder, name).getAbsolutePath());
        activity.startActivity(intent);
    }
}
