/*
 * Updates the editor's gradient angle while the seek bar moves and redraws the style image, so
 * each angle shows during the drag and not only on release.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import com.warkiz.widget.IndicatorSeekBar;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * The bar's value becomes the gradient's angle, and the selected pattern is shown again with the
 * gradient at that angle.
 */
public class AngleChangeListener implements IndicatorSeekBar.OnSeekChangeListener {
    public final Editor_Activity activity;

    public AngleChangeListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        // The angle is stored before the null check, so the value is kept even while no pattern is
        // selected.
        activity.gradientAngle = progress;
        if (activity.selectedBitmap != null) {
            activity.styleImageView.setImageDrawable(new BitmapDrawable(activity.getResources(),
                    activity.applyGradient(activity.selectedBitmap)));
        }
    }
}
