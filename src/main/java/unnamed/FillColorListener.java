/*
 * Handles a picked color in two ways. It stores the color as the activity's gradientColor1, and it
 * shows the color as a solid rectangle behind fillColorText, so the visible swatch matches the
 * stored first gradient color.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

public class FillColorListener implements ColorSelectListener {
    public final Editor_Activity activity;

    public FillColorListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        activity.gradientColor1 = selectedColor;

        GradientDrawable gD = new GradientDrawable();

        gD.setColor(selectedColor);
        gD.setShape(GradientDrawable.RECTANGLE);
        activity.fillColorText.setBackground(gD);
    }
}
