/*
 * Computes scrollbar offset, range and extent for a RecyclerView from two laid-out child views.
 * child1's decorated start and child2's decorated end are taken as the ends of the laid-out span.
 * Each method returns 0 when there are no children, no items, or a null view. Without smooth
 * scrollbars the values are item counts; with them they are pixel estimates based on the average
 * visible item size.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollCalculator {
    /**
     * Without smoothScrollbarEnabled the result is itemsBefore. Otherwise itemsBefore is scaled by
     * avgSizePerRow and orientation.getStartAfterPadding() − orientation.getDecoratedStart(child1)
     * is added.
     */
    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientation, View child1,
                                          View child2, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled,
                                          boolean reverseLayout) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && child1 != null && child2 != null) {
            // The positions are ordered, so the two views may be passed either way round.
            int minPosition = Math.min(layoutManager.getPosition(child1), layoutManager.getPosition(child2));
            int maxPosition = Math.max(layoutManager.getPosition(child1), layoutManager.getPosition(child2));
            int itemsBefore;
            if (reverseLayout) {
                // Counts from the far end, clamped at 0. With state.getItemCount() = 10 and
                // maxPosition 6, this gives 3.
                itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
            } else {
                // Example: visible items 4 to 7 in normal order give 4 items before them.
                itemsBefore = Math.max(0, minPosition);
            }

            if (!smoothScrollbarEnabled) {
                return itemsBefore;
            } else {
                float laidOutArea = Math.abs(orientation.getDecoratedEnd(child2) - orientation.getDecoratedStart(child1));
                int laidOutRange = Math.abs(layoutManager.getPosition(child1) - layoutManager.getPosition(child2)) + 1;
                // Example: items 4 to 7 spanning 400 px give rows of 100 px. With 4 items before,
                // a padding start of 0 and child1 starting at −30, the offset is round(400 + 30) =
                // 430.
                float avgSizePerRow = laidOutArea / laidOutRange;
                int offset = Math.round(itemsBefore * avgSizePerRow
                        + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(child1)));
                return offset;
            }
        } else {
            return 0;
        }
    }

    public static int computeScrollRange(RecyclerView.State state, OrientationHelper orientation, View child1,
                                         View child2, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && child1 != null && child2 != null) {
            if (!smoothScrollbarEnabled) {
                return state.getItemCount();
            } else {
                // This scales the average visible item size up to all items, so range, offset and
                // extent share one pixel scale.
                float laidOutArea = orientation.getDecoratedEnd(child2) - orientation.getDecoratedStart(child1);
                int laidOutRange = Math.abs(layoutManager.getPosition(child1) - layoutManager.getPosition(child2)) + 1;
                // For example, 300 / 3 × state.getItemCount() of 20 gives 2000. The cast truncates
                // rather than rounds.
                return (int) (laidOutArea / laidOutRange * state.getItemCount());
            }
        } else {
            return 0;
        }
    }

    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper orientation, View child1, View child2, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && child1 != null && child2 != null) {
            if (!smoothScrollbarEnabled) {
                // Counts the visible items inclusively: positions 4 and 7 give 4.
                return Math.abs(layoutManager.getPosition(child1) - layoutManager.getPosition(child2)) + 1;
            } else {
                // Example: a 430 px span with a total space of 400 px is reported as 400.
                int extent = orientation.getDecoratedEnd(child2) - orientation.getDecoratedStart(child1);
                // Capped at orientation.getTotalSpace().
                return Math.min(orientation.getTotalSpace(), extent);
            }
        } else {
            return 0;
        }
    }
}
