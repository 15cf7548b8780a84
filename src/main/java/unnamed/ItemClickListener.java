/*
 * Grid item handler for Creation_Activity: it builds a SingleShare_Activity intent carrying the
 * tapped path as spath, then starts it at once, or when an interstitial is ready shows the ad
 * dialog and posts the interstitial and the start for 3000 ms later.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Creation_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;

/**
 * Opens the tapped creation in SingleShare_Activity; a loaded interstitial first shows the ad
 * dialog for 3000 ms, then itself.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Creation_Activity activity;

    public ItemClickListener(Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SingleShare_Activity.class);
        // position indexes imagePaths, so the grid's order must match that list.
        intent.putExtra("spath", activity.imagePaths.get(position));
        // All three must hold: the ad exists, has loaded and is not invalidated; otherwise there
        // is no delay.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()
                && !activity.interstitialAd.isAdInvalidated()) {
            activity.showAdDialog();
            // Handler() binds to this thread's looper, the main one for clicks; the lambda keeps
            // the intent built above.
            new Handler().postDelayed(() -> {
                activity.dialog.dismiss();
                Creation_Activity.getInterstitialAd(activity).show();
                activity.startActivity(intent);
            }, 3000);
        } else {
            activity.startActivity(intent);
        }
    }
}
