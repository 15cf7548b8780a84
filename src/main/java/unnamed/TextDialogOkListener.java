/*
 * OK button handler for the add-text dialog: it adds a TextSticker to the static stickerViewSecond
 * layer, which is separate from the layer that image stickers go to, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.xiaopo.flying.sticker.TextSticker;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Puts the typed text on the picture's text layer, in the chosen font and colour, and closes
 * the dialog.
 */
public class TextDialogOkListener implements View.OnClickListener {
    public final Editor_Activity activity;
    public final EditText editText;
    public final Dialog dialog;

    public TextDialogOkListener(Editor_Activity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The size is twice the field's text size in pixels, so 48 px typed text becomes a 96 px
        // sticker; empty text is passed on as it is.
        Editor_Activity.stickerViewSecond.addSticker(new TextSticker(editText.getText().toString(),
                editText.getTypeface(), activity.textColor, editText.getTextSize() * 2));
        dialog.dismiss();
    }
}
