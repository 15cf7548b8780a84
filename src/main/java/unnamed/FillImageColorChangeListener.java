/*
 * Called on each palette tap, before OK. It stores the colour in gradientColor5 and gives
 * fillImageColorText a new rectangle filled with that colour.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Stores the picked colour as gradientColor5, the fifth stop, and shows it behind fillImageColorText.
 */
public class FillImageColorChangeListener implements ColorSelectListener {
    public final Editor_Activity activity;

    public FillImageColorChangeListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        // Stored on every tap, not only when OK is pressed.
        activity.gradientColor5 = selectedColor;
        GradientDrawable gD = new GradientDrawable();
        gD.setColor(selectedColor);
        gD.setShape(GradientDrawable.RECTANGLE);
        activity.fillImageColorText.setBackground(gD);
    }
}
