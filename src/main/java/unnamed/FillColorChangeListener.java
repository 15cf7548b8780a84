/*
 * Called on each palette tap, before OK. It stores the colour in gradientColor2 and gives the
 * swatch a new rectangle filled with that colour.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Stores the picked colour as gradientColor2, the second stop, and shows it behind strokeColorText.
 */
public class FillColorChangeListener implements ColorSelectListener {
    public final Editor_Activity activity;

    public FillColorChangeListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        // Stored on every tap, not only when OK is pressed.
        activity.gradientColor2 = selectedColor;
        GradientDrawable gD = new GradientDrawable();
        gD.setColor(selectedColor);
        gD.setShape(GradientDrawable.RECTANGLE);
        activity.strokeColorText.setBackground(gD);
    }
}
