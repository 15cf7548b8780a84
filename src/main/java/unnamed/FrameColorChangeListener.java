/*
 * Colour-picker callback for the fourth gradient stop: each pick is written to
 * activity.gradientColor4 and previewed as a solid rectangle behind frameColorText, without
 * redrawing the image.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Stores the picked colour as gradientColor4, the fourth stop, and shows it behind frameColorText.
 */
public class FrameColorChangeListener implements ColorSelectListener {
    public final Editor_Activity activity;

    public FrameColorChangeListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        activity.gradientColor4 = selectedColor;
        // A fresh drawable is made for each pick, so the swatch never keeps an earlier colour or
        // shape.
        GradientDrawable gD = new GradientDrawable();
        gD.setColor(selectedColor);
        gD.setShape(GradientDrawable.RECTANGLE);
        activity.frameColorText.setBackground(gD);
    }
}
