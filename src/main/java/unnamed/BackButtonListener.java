/*
 * Click listener for the back icon of the creations screen; going through onBackPressed gives the
 * icon and the back key one shared way out.
 */
package unnamed;

import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Creation_Activity;

/**
 * The back icon does what the back key does.
 */
public class BackButtonListener implements View.OnClickListener {
    public final Creation_Activity activity;

    public BackButtonListener(Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
