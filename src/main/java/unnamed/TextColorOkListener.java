/*
 * Confirm callback for the third stop's colour dialog: it sets activity.thirdGradient, then
 * redraws styleImageView from applyGradient(selectedBitmap), so every confirm refreshes the
 * preview.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Marks the third stop as chosen and shows the selected pattern recoloured by the gradient of all
 * chosen stops.
 */
public class TextColorOkListener implements DialogColorListener {
    public final Editor_Activity activity;

    public TextColorOkListener(Editor_Activity activity) {
        this.activity = activity;
    }

    /**
     * Only lastSelectedColor is read; with equal start and end colours the vertical gradient from
     * y 0 to the bitmap's height (say 0 to 800) is one flat colour, and selectedBitmap must
     * already be set when the dialog is confirmed.
     */
    @Override
    public void onColorsChosen(DialogInterface dialogInterface, int lastSelectedColor, Integer[] selectedColors) {
        // applyGradient reads the stop's colour from gradientColor3 once thirdGradient is set.
        activity.thirdGradient = new LinearGradient(0, 0, 0, activity.selectedBitmap.getHeight(),
                lastSelectedColor, lastSelectedColor, Shader.TileMode.CLAMP);
        activity.styleImageView.setImageDrawable(new BitmapDrawable(activity.getResources(),
                activity.applyGradient(activity.selectedBitmap)));
    }
}
