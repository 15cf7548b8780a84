package unnamed;

import android.graphics.Bitmap;

/**
 * A {@link BitmapLoader.BitmapCallback} implementation that does nothing.
 */
public class EmptyBitmapCallback implements BitmapLoader.BitmapCallback {

    /**
     * Both callbacks ignore their arguments, so decode start and finish go unobserved.
     */
    @Override
    public void onDecodeStarted() {
    }

    @Override
    public void onDecodeComplete(ImageResource output, Bitmap bitmap) {
    }
}
