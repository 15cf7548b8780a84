/*
 * Builds its seek bars and preview once, in the constructor; show() then puts them in a fresh
 * vertical layout inside an AlertDialog. Every bar reports to this object, which recolours the
 * preview on each change. getColor() rebuilds the colour from the bars' current positions, so the
 * bars hold the only state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A dialog that picks a colour with hue, saturation and brightness bars (and an alpha bar when
 * asked), starting from the colour given; OK hands the colour to the listener.
 */
public class BackgroundPicker implements SeekBar.OnSeekBarChangeListener {

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public final Context context;
    public final boolean supportsAlpha;
    public final OnColorPickedListener listener;
    public final SeekBar[] bars;
    public final View preview;

    public BackgroundPicker(Context context, int color, boolean supportsAlpha, OnColorPickedListener listener) {
        this.context = context;
        this.supportsAlpha = supportsAlpha;
        this.listener = listener;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue runs from 0 to 360 degrees, saturation and brightness are scaled to 0 to 100 steps,
        // and alpha runs from 0 to 255.
        int[] max = {360, 100, 100, 255};
        // Each start value is rounded to a whole step. For example, opaque red gives hue 0,
        // saturation 100, brightness 100 and alpha 255, so a colour can come back one step off
        // from the one given.
        int[] start = {Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100), Color.alpha(color)};
        // Without alpha, only the first three entries of max and start are used.
        bars = new SeekBar[supportsAlpha ? 4 : 3];
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(max[i]);
            bars[i].setProgress(start[i]);
            bars[i].setOnSeekBarChangeListener(this);
        }
        preview = new View(context);
        // A fixed height: with wrap-content a plain View takes all the height and hides the bars.
        preview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.round(48 * context.getResources().getDisplayMetrics().density)));
        preview.setBackgroundColor(getColor());
    }

    public int getColor() {
        // Without the alpha bar, the colour is always opaque.
        int alpha = supportsAlpha ? bars[3].getProgress() : 255;
        // Saturation and brightness are divided by 100 to get back to 0 to 1; for example, bars at
        // 120, 50 and 100 give a pale green.
        return Color.HSVToColor(alpha, new float[]{bars[0].getProgress(), bars[1].getProgress() / 100f, bars[2].getProgress() / 100f});
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview);
        for (SeekBar bar : bars) {
            layout.addView(bar);
        }
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", (dialog, which) -> listener.onColorPicked(getColor()))
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
