package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollCalculator {
    /**
     * Without smoothScrollbarEnabled the result is itemsBefore. Otherwise itemsBefore is scaled by
     * avgSizePerRow and orientation.f() − orientation.d(child1) is added.
     */
    public static int computeScrollOffset(RecyclerView.u state, OrientationHelper orientation, View child1,
                                          View child2, RecyclerView.i layoutManager, boolean smoothScrollbarEnabled,
                                          boolean reverseLayout) {
        // If either count is zero or either child is null, the result is 0.
        if (layoutManager.e() != 0 && state.a() != 0 && child1 != null && child2 != null) {
            int minPosition = Math.min(layoutManager.l(child1), layoutManager.l(child2));
            int maxPosition = Math.max(layoutManager.l(child1), layoutManager.l(child2));
            int itemsBefore;
            if (reverseLayout) {
                // Counts from the far end, clamped at 0. With state.a() = 10 and maxPosition 6,
                // this gives 3.
                itemsBefore = Math.max(0, state.a() - maxPosition - 1);
            } else {
                itemsBefore = Math.max(0, minPosition);
            }

            if (!smoothScrollbarEnabled) {
                return itemsBefore;
            } else {
                float laidOutArea = (float) Math.abs(orientation.a(child2) - orientation.d(child1));
                // The +1 makes the range inclusive and never zero. Children at 2 and 4 cover 3
                // positions.
                int laidOutRange = Math.abs(layoutManager.l(child1) - layoutManager.l(child2)) + 1;
                float avgSizePerRow = laidOutArea / (float) laidOutRange;
                // laidOutArea 300 over range 3 gives 100, so 5 itemsBefore add 500.
                int offset = Math.round((float) itemsBefore * avgSizePerRow
                        + (float) (orientation.f() - orientation.d(child1)));
                return offset;
            }
        } else {
            return 0;
        }
    }

    public static int computeScrollRange(RecyclerView.u state, OrientationHelper orientation, View child1,
                                         View child2, RecyclerView.i layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.e() != 0 && state.a() != 0 && child1 != null && child2 != null) {
            if (!smoothScrollbarEnabled) {
                return state.a();
            } else {
                float laidOutArea = (float)(orientation.a(child2) - orientation.d(child1));
                int laidOutRange = Math.abs(layoutManager.l(child1) - layoutManager.l(child2)) + 1;
                // For example, 300 / 3 × state.a() of 20 gives 2000. The cast truncates rather
                // than rounds.
                return (int)(laidOutArea / (float)laidOutRange * (float)state.a());
            }
        } else {
            return 0;
        }
    }

    public static int computeScrollExtent(RecyclerView.u state, OrientationHelper orientation, View child1, View child2, RecyclerView.i layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.e() != 0 && state.a() != 0 && child1 != null && child2 != null) {
            if (!smoothScrollbarEnabled) {
                // Inclusive count of positions between the two children.
                return Math.abs(layoutManager.l(child1) - layoutManager.l(child2)) + 1;
            } else {
                int extend = orientation.a(child2) - orientation.d(child1);
                // Capped at orientation.g().
                return Math.min(orientation.g(), extend);
            }
        } else {
            return 0;
        }
    }
}
