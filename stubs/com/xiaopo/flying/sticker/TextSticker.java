// Stand-in for the sticker library: a sticker showing one line of text.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextSticker extends Sticker {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    /**
     * The library's TextSticker takes a Context and is set up through setters, not this
     * constructor.
     */
    public TextSticker(String text, Typeface typeface, int color, float textSize) {
        this.text = text;
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    @Override
    public int getWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getHeight() {
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text, 0, -paint.ascent(), paint);
    }
}
