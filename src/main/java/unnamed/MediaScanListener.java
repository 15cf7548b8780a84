/*
 * Scan-completion callback that only logs the scanned path and the content URI the media scanner
 * returned, under #scanned.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Told when the gallery has indexed a saved picture.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Editor_Activity activity;

    public MediaScanListener(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan failed, which logs as null.
        Log.i("#scanned", path + " -> " + uri);
    }
}
