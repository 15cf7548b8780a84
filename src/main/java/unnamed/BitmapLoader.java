/*
 * Holds the callback interface through which a bitmap decode reports when it starts and what it
 * produced.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoader {
    /**
     * Told when a decode starts and what it gave.
     */
    public interface BitmapCallback {
        void onDecodeStarted();

        void onDecodeComplete(ImageResource output, Bitmap bitmap);
    }
}
