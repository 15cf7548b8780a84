/*
 * Receives the colour confirmed with OK in a BackgroundPicker. It stores the colour in the
 * editor's shapeType field and paints mainFrame with it.
 */
package unnamed;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * The picked colour becomes the picture's background, and the starting colour of the next pick.
 */
public class BackgroundSelectListener implements BackgroundPicker.OnColorPickedListener {
    public final Editor_Activity activity;

    public BackgroundSelectListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(int color) {
        activity.shapeType = color;
        activity.mainFrame.setBackgroundColor(color);
    }
}
