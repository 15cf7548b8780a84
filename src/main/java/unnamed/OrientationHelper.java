/*
 * Axis helper for a parent ViewGroup: the orientation picks left and right or top and bottom, and
 * every measure reads laid-out positions and sizes, so results mean something only after layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Measures children along one axis of their parent, margins included.
 */
public class OrientationHelper {
    public final ViewGroup parent;
    public final int orientation;

    public OrientationHelper(ViewGroup parent, int orientation) {
        this.parent = parent;
        this.orientation = orientation;
    }

    private boolean horizontal() {
        // Any value other than LinearLayout.HORIZONTAL counts as vertical.
        return orientation == LinearLayout.HORIZONTAL;
    }

    private ViewGroup.MarginLayoutParams margins(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views without margin params count as having zero margins.
        return params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(0, 0);
    }

    /** The end of a child, its margin included. */
    public int getDecoratedEnd(View view) {
        return horizontal() ? view.getRight() + margins(view).rightMargin : view.getBottom() + margins(view).bottomMargin;
    }

    /** The start of a child, its margin included. */
    public int getDecoratedStart(View view) {
        // A child with left 30, right 130 and 8 px margins has decorated start 22 and end 138.
        return horizontal() ? view.getLeft() - margins(view).leftMargin : view.getTop() - margins(view).topMargin;
    }

    /** Where the space for children starts. */
    public int getStartAfterPadding() {
        return horizontal() ? parent.getPaddingLeft() : parent.getPaddingTop();
    }

    /** The space for children, paddings left out. */
    public int getTotalSpace() {
        // A 1080 px wide parent with 16 px side paddings gives 1048; before layout the width is 0
        // and the result is -32.
        return horizontal() ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                : parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
    }
}
