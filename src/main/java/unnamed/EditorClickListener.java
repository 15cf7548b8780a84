/*
 * Dialog click listener that keeps a reference to the editor activity. Its onClick body is empty,
 * so a click changes nothing here.
 */
package unnamed;

import android.content.DialogInterface;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

public class EditorClickListener implements DialogInterface.OnClickListener {
    public final Editor_Activity activity;

    public EditorClickListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
