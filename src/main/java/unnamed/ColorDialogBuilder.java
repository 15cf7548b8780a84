/*
 * Setters store options and return the builder for chaining; build() reads them once to make a
 * grid of colour cells inside an AlertDialog. Taps in the grid update lastColor and picked and
 * call the colour listener at once, while the positive button passes them on only when OK is
 * pressed. Because picked lives on the builder, it keeps growing across dialogs built by the same
 * builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog that offers a palette in the given number of columns, one hue a column and
 * four shades a row. Each pick goes to the colour listener; OK hands the last pick and all picks
 * to the positive button's listener.
 */
public class ColorDialogBuilder {
    /**
     * Each pair is the saturation and brightness of one row: full colour, pale, darker, and dark
     * and muted.
     */
    private static final float[][] SHADES = {{1f, 1f}, {0.5f, 1f}, {1f, 0.7f}, {0.6f, 0.45f}};

    public final Context context;
    /**
     * Every tap is kept in order, duplicates included.
     */
    public final List<Integer> picked = new ArrayList<>();
    public String title;
    public ColorPickerMode.Mode mode = ColorPickerMode.Mode.FLOWER;
    public int columns = 12;
    public ColorSelectListener colorListener;
    public String positiveText;
    public DialogColorListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    /**
     * The most recent tap; 0 until the first one.
     */
    public int lastColor;

    public ColorDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorDialogBuilder newBuilder(Context context) {
        return new ColorDialogBuilder(context);
    }

    public ColorDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorDialogBuilder setColorPickerMode(ColorPickerMode.Mode mode) {
        this.mode = mode;
        return this;
    }

    public ColorDialogBuilder setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public ColorDialogBuilder setColorListener(ColorSelectListener colorListener) {
        this.colorListener = colorListener;
        return this;
    }

    public ColorDialogBuilder setPositiveButton(String text, DialogColorListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        List<Integer> palette = new ArrayList<>();
        for (float[] shade : SHADES) {
            for (int column = 0; column < columns; column++) {
                // Hues are spread evenly across the columns; with 12 columns, column 3 gets
                // 360*3/12 = 90 degrees. The list fills row by row, so position = row * columns +
                // column, and each grid column holds one hue.
                palette.add(Color.HSVToColor(new float[]{360f * column / columns, shade[0], shade[1]}));
            }
        }
        // 24 density-independent pixels, so cells keep their size across screen densities.
        final int cellSize = Math.round(24 * context.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setAdapter(new ArrayAdapter<Integer>(context, 0, palette) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = convertView != null ? convertView : new View(context);
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                // A new drawable on every call, because a recycled cell's background still holds
                // the colour of its old position.
                GradientDrawable petal = new GradientDrawable();
                // Only FLOWER draws circles; any other mode would draw squares.
                petal.setShape(mode == ColorPickerMode.Mode.FLOWER ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                petal.setColor(getItem(position));
                cell.setBackground(petal);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            lastColor = palette.get(position);
            picked.add(lastColor);
            if (colorListener != null) {
                colorListener.onColorSelected(lastColor);
            }
        });
        // Button texts and listeners come from the setters. The positive button hands over the
        // last tap and a new array of all taps.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(grid)
                .setPositiveButton(positiveText, (dialog, which) -> positiveListener.onColorsChosen(dialog, lastColor, picked.toArray(new Integer[0])))
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}
