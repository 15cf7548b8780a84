/*
 * Colour-picker callback for the third gradient stop: each pick is written to
 * activity.gradientColor3 and previewed as a solid rectangle behind textColorText, without
 * redrawing the image.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Stores the picked colour as gradientColor3, the third stop, and shows it behind textColorText.
 */
public class TextColorListener implements ColorSelectListener {
    public final Editor_Activity activity;

    public TextColorListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        activity.gradientColor3 = selectedColor;
        // A fresh drawable is made for each pick, so the swatch never keeps an earlier colour or
        // shape.
        GradientDrawable gD = new GradientDrawable();
        gD.setColor(selectedColor);
        gD.setShape(GradientDrawable.RECTANGLE);
        activity.textColorText.setBackground(gD);
    }
}
