// Stand-in for the sticker library: something a StickerView draws, in its own size.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;

public abstract class Sticker {
    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws with the top left corner at the canvas origin. */
    public abstract void draw(Canvas canvas);
}
