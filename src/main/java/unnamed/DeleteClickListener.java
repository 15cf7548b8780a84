/*
 * Click listener on the share screen; it removes the file at filePath and then replaces the screen
 * with a new creations screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Creation_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;

import java.io.File;

/**
 * Deletes the shown picture and returns to the list of creations.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final SingleShare_Activity activity;

    public DeleteClickListener(SingleShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new File(activity.filePath).delete();
        // A new creations screen is started and then this one finishes, so back does not return to
        // the deleted picture.
        activity.startActivity(new Intent(activity, Creation_Activity.class));
        activity.finish();
    }
}
