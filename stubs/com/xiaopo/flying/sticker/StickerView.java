// Stand-in for the sticker library's view: it draws its stickers centred, the newest framed by
// its handle border unless the view is locked.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's view, this has no touch handling, so stickers cannot be dragged, scaled or
 * rotated.
 */
public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint handlePaint = new Paint();
    private boolean locked;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(2);
        handlePaint.setColor(Color.WHITE);
    }

    /** Locked hides the handles, as when the picture is saved. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            canvas.save();
            canvas.translate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.draw(canvas);
            // The library frames the sticker being handled, with icon handles, rather than always
            // the newest.
            if (!locked && i == stickers.size() - 1) {
                canvas.drawRect(0, 0, sticker.getWidth(), sticker.getHeight(), handlePaint);
            }
            canvas.restore();
        }
    }
}
