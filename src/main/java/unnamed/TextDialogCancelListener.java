/*
 * Cancel button handler for the add-text dialog: it only dismisses that dialog, leaving editText,
 * the chosen colour and the sticker layers as they were.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Closes the text dialog and adds nothing.
 */
public class TextDialogCancelListener implements View.OnClickListener {
    public final Editor_Activity activity;
    public final Dialog dialog;

    public TextDialogCancelListener(Editor_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
