/*
 * Each instance holds one position in the editor's pattern strip. A tap decodes that pattern again
 * from resources and replaces selectedBitmap, so any gradient shown before is gone until another
 * listener applies it again.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Makes the tapped pattern the selected one and shows it plain in the style image.
 */
public class FrameClickListener implements View.OnClickListener {
    public final Editor_Activity.FrameAdapter adapter;
    public final int position;

    public FrameClickListener(Editor_Activity.FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The strip's items are inflated in the editor, so their context is the editor.
        Editor_Activity activity = (Editor_Activity) view.getContext();
        // position indexes frameDrawables, so the strip's order and the order of frameDrawables
        // must agree.
        activity.selectedBitmap = BitmapFactory.decodeResource(activity.getResources(),
                Editor_Activity.frameDrawables[position]);
        activity.styleImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), activity.selectedBitmap));
    }
}
