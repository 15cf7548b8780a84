/*
 * Colour bar callback for the text dialog: each change is stored in activity.textColor, which
 * TextDialogOkListener uses for new text stickers, and applied to editText as a live preview.
 */
package unnamed;

import android.widget.EditText;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * The colour bar's colour becomes the text's colour and the editor's textColor.
 */
public class TextColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final Editor_Activity activity;
    public final EditText editText;
    public final ColorSeekBar colorSeekBar;

    public TextColorChangeListener(Editor_Activity activity, EditText editText, ColorSeekBar colorSeekBar) {
        this.activity = activity;
        this.editText = editText;
        this.colorSeekBar = colorSeekBar;
    }

    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        // The color argument is not read; the bar's current colour is fetched instead.
        activity.textColor = colorSeekBar.getColor();
        editText.setTextColor(activity.textColor);
    }
}
