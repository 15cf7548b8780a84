/*
 * Click listener for the creations button on the main screen; it records the request and hands
 * control to the static permission check.
 */
package unnamed;

import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;

/**
 * Asks for the creations screen (pendingAction 3); the permission check opens it once it is allowed.
 */
public class CreationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CreationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set first, so the request is recorded before the permission check runs.
        activity.pendingAction = 3;
        MainActivity.startCheckStoragePermissions(activity);
    }
}
