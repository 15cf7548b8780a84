/*
 * Click handler that decodes activity.filePath on the calling thread and hands the bitmap to
 * WallpaperManager, then shows a toast with the result.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;

import java.io.IOException;

/**
 * Sets the shown picture as the wallpaper.
 */
public class WallpaperClickListener implements View.OnClickListener {
    public final SingleShare_Activity activity;

    public WallpaperClickListener(SingleShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(activity.filePath));
            Toast.makeText(activity, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Wallpaper not set", Toast.LENGTH_SHORT).show();
        }
    }
}
