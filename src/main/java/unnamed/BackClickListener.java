/*
 * Click listener for the back icon of the share screen; it goes through onBackPressed, so the icon
 * and the key leave the screen the same way.
 */
package unnamed;

import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;

/**
 * The back icon does what the back key does.
 */
public class BackClickListener implements View.OnClickListener {
    public final SingleShare_Activity activity;

    public BackClickListener(SingleShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
