/*
 * Click handler for the gallery button: it records pendingAction 2 on MainActivity and starts the
 * storage permission check, which acts on that code.
 */
package unnamed;

import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;

/**
 * Asks for the gallery (pendingAction 2); the permission check opens it once it is allowed.
 */
public class GalleryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public GalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before the check starts, since the check reads it to choose what to open.
        activity.pendingAction = 2;
        MainActivity.startCheckStoragePermissions(activity);
    }
}
