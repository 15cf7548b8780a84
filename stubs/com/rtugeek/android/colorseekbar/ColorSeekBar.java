// Stand-in for the ColorSeekBar library: a colour bar drawn from the seed colours and, when
// shown, an alpha bar below it; dragging either thumb reports the new colour.
package com.rtugeek.android.colorseekbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int MAX_ALPHA = 255;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    private int maxPosition = 100;
    private int colorBarPosition;
    private int alphaBarPosition = MAX_ALPHA;
    private boolean showAlphaBar;
    private float barHeight = 5.0f;
    private float thumbHeight = 20.0f;
    private float barMargin = 5.0f;
    private boolean touchingAlphaBar;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        // The attribute set is passed on but never read here, unlike the library, which takes its
        // colour seeds, bar sizes and alpha bar setting from XML attributes.
        super(context, attrs);
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setColorSeeds(int arrayResId) {
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        colorSeeds = new int[array.length()];
        for (int i = 0; i < colorSeeds.length; i++) {
            colorSeeds[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = Math.max(0, Math.min(maxPosition, position));
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = Math.max(0, Math.min(MAX_ALPHA, position));
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
    }

    public void setBarHeight(float dp) {
        barHeight = dp;
        requestLayout();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp;
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp;
        requestLayout();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The seed colour at the bar position, with the alpha bar's alpha when that bar shows. */
    public int getColor() {
        float place = colorSeeds.length == 1 ? 0 : (float) colorBarPosition / maxPosition * (colorSeeds.length - 1);
        int index = Math.min((int) place, Math.max(0, colorSeeds.length - 2));
        int end = colorSeeds[Math.min(index + 1, colorSeeds.length - 1)];
        int color = (Integer) new ArgbEvaluator().evaluate(place - index, colorSeeds[index], end);
        int alpha = showAlphaBar ? alphaBarPosition : MAX_ALPHA;
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    private float rowHeight() {
        return (thumbHeight + barMargin) * density;
    }

    private float barLeft() {
        return thumbHeight * density / 2;
    }

    private float barRight() {
        return getWidth() - barLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = showAlphaBar ? 2 : 1;
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(rows * rowHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = getColor();
        drawBar(canvas, 0, new LinearGradient(barLeft(), 0, barRight(), 0, colorSeeds, null, Shader.TileMode.CLAMP),
                (float) colorBarPosition / maxPosition, color | 0xFF000000);
        if (showAlphaBar) {
            drawBar(canvas, 1, new LinearGradient(barLeft(), 0, barRight(), 0, color & 0xFFFFFF, color | 0xFF000000, Shader.TileMode.CLAMP),
                    (float) alphaBarPosition / MAX_ALPHA, color);
        }
    }

    private void drawBar(Canvas canvas, int row, Shader shader, float fraction, int thumbColor) {
        float centreY = row * rowHeight() + rowHeight() / 2;
        float halfBar = barHeight * density / 2;
        paint.setShader(shader);
        canvas.drawRect(barLeft(), centreY - halfBar, barRight(), centreY + halfBar, paint);
        paint.setShader(null);
        paint.setColor(Color.DKGRAY);
        float thumbX = barLeft() + fraction * (barRight() - barLeft());
        canvas.drawCircle(thumbX, centreY, barLeft(), paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, centreY, barLeft() * 0.7f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchingAlphaBar = showAlphaBar && event.getY() > rowHeight();
        }
        float fraction = Math.max(0, Math.min(1, (event.getX() - barLeft()) / (barRight() - barLeft())));
        if (touchingAlphaBar) {
            alphaBarPosition = Math.round(fraction * MAX_ALPHA);
        } else {
            colorBarPosition = Math.round(fraction * maxPosition);
        }
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
        }
        return true;
    }
}
