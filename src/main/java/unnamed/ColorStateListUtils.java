/*
 * Builds a derived ColorStateList by sampling a source list at fixed interaction state sets.
 * createColorStateList does the sampling through resolveColorForState, which on Lollipop or later
 * also doubles each sampled color's alpha via withDoubledAlpha. LOLLIPOP_OR_LATER is read once at
 * class load and decides both the table's shape and whether alpha is doubled.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

public class ColorStateListUtils {
    public static final boolean LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed};
    public static final int[] HOVERED_FOCUSED_STATE = new int[] {
        android.R.attr.state_hovered, android.R.attr.state_focused
    };
    public static final int[] FOCUSED_STATE = new int[] {android.R.attr.state_focused};
    public static final int[] HOVERED_STATE = new int[] {android.R.attr.state_hovered};
    public static final int[] SELECTED_PRESSED_STATE =
            new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE = new int[] {
        android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused
    };
    public static final int[] SELECTED_FOCUSED_STATE =
            new int[] {android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] SELECTED_HOVERED_STATE =
            new int[] {android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};

    /**
     * Builds a ColorStateList from the colors that the provided ColorStateList gives for the pressed,
     * hovered and focused states, with and without {@code state_selected}. The selected state and the
     * fallback state get no color on SDK < 21.
     *
     * @param csl the source {@link ColorStateList}, may be null.
     * @return a new {@link ColorStateList}.
     */
    public static ColorStateList createColorStateList(ColorStateList csl) {
        // SDK >= 21 only needs a selected and a fallback state
        if (LOLLIPOP_OR_LATER) {
            int[][] states = new int[2][];
            int[] colors = new int[2];

            int i = 0;
            states[i] = SELECTED_STATE;
            // The selected entry takes the color the source gives for selected plus pressed, not
            // for selected alone.
            colors[i] = resolveColorForState(csl, SELECTED_PRESSED_STATE);
            i++;

            // StateSet.NOTHING matches any state, so it must stay last; ColorStateList uses the
            // first matching entry.
            states[i] = StateSet.NOTHING;
            colors[i] = resolveColorForState(csl, PRESSED_STATE);

            return new ColorStateList(states, colors);
        }

        // The ten entries run from most to least specific, because the first match wins; selected
        // plus pressed must precede selected alone, and each selected set must precede its
        // unselected twin.
        int[][] states = new int[10][];
        int[] colors = new int[10];

        int i = 0;
        states[i] = SELECTED_PRESSED_STATE;
        colors[i] = resolveColorForState(csl, SELECTED_PRESSED_STATE);
        i++;

        states[i] = SELECTED_HOVERED_FOCUSED_STATE;
        colors[i] = resolveColorForState(csl, SELECTED_HOVERED_FOCUSED_STATE);
        i++;

        states[i] = SELECTED_FOCUSED_STATE;
        colors[i] = resolveColorForState(csl, SELECTED_FOCUSED_STATE);
        i++;

        states[i] = SELECTED_HOVERED_STATE;
        colors[i] = resolveColorForState(csl, SELECTED_HOVERED_STATE);
        i++;

        states[i] = SELECTED_STATE;
        // A selected view that is not pressed, hovered or focused gets color 0, which is fully
        // transparent.
        colors[i] = 0;
        i++;

        states[i] = PRESSED_STATE;
        colors[i] = resolveColorForState(csl, PRESSED_STATE);
        i++;

        states[i] = HOVERED_FOCUSED_STATE;
        colors[i] = resolveColorForState(csl, HOVERED_FOCUSED_STATE);
        i++;

        states[i] = FOCUSED_STATE;
        colors[i] = resolveColorForState(csl, FOCUSED_STATE);
        i++;

        states[i] = HOVERED_STATE;
        colors[i] = resolveColorForState(csl, HOVERED_STATE);
        i++;

        states[i] = StateSet.NOTHING;
        colors[i] = 0;

        return new ColorStateList(states, colors);
    }

    /**
     * A null source yields 0 before any alpha change. Otherwise the source's default color is used
     * when no entry matches stateSet.
     */
    public static int resolveColorForState(ColorStateList csl, int[] stateSet) {
        int defaultColor = 0;
        if (csl != null) {
            defaultColor = csl.getColorForState(stateSet, csl.getDefaultColor());
        }

        if(LOLLIPOP_OR_LATER) {
            // Example: alpha 64 becomes 128, while alpha 144 would give 288 and is capped at 255
            // by withDoubledAlpha.
            defaultColor = withDoubledAlpha(defaultColor);
        }

        return defaultColor;
    }

    // Doubles the alpha of the color, capped at fully opaque
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int withDoubledAlpha(int color) {
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }
}
