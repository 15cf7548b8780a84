/*
 * Click listener for the camera button on the main screen; it records the request and hands
 * control to the static permission check.
 */
package unnamed;

import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;

/**
 * Asks for the camera (pendingAction 1); the permission check opens it once it is allowed.
 */
public class CameraClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CameraClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set first, so the request is recorded before the permission check runs.
        activity.pendingAction = 1;
        MainActivity.startCheckStoragePermissions(activity);
    }
}
