// Stand-in for androidx RecyclerView: every adapter item is created and bound once and shown in a
// scrolling row or column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import unnamed.NodeInfoCompat;

public class RecyclerView extends FrameLayout {
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        populate();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        populate();
    }

    /** Whether a layout pass is running; the platform lays the items out, never mid-call. */
    public boolean isComputingLayout() {
        // Fixed at false here; androidx answers true while its own layout or scroll pass runs.
        return false;
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        boolean horizontal = layoutManager.orientation == LinearLayout.HORIZONTAL;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(layoutManager.orientation);
        // Creates and binds a holder for every position, always with view type 0, unlike androidx,
        // which creates only enough holders for the visible rows and recycles them while
        // scrolling.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            list.addView(holder.itemView, layoutManager.reverseLayout ? 0 : position);
        }
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(list);
        addView(scroller);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The state of a layout: its item count. */
    public static class State {
        public int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation;
        boolean reverseLayout;

        public int getChildCount() {
            // Counts every holder, since all items are children here; androidx counts only the
            // attached views.
            return recyclerView == null ? 0 : recyclerView.holders.size();
        }

        /** Adapter position of a child, or -1. */
        public int getPosition(View child) {
            for (int position = 0; position < getChildCount(); position++) {
                if (recyclerView.holders.get(position).itemView == child) {
                    return position;
                }
            }
            return -1;
        }

        /** Scroll actions go to the scroll view that holds the items. */
        public boolean performAccessibilityAction(int action, Bundle args) {
            return recyclerView != null && recyclerView.getChildCount() > 0
                    && recyclerView.getChildAt(0).performAccessibilityAction(action, args);
        }

        public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
            event.setItemCount(getChildCount());
        }

        /** The scroll view describes the list itself; nothing to add. */
        public void onInitializeAccessibilityNodeInfo(NodeInfoCompat info) {
        }

        public void onInitializeAccessibilityNodeInfoForItem(View host, NodeInfoCompat info) {
        }

        public boolean performAccessibilityActionForItem(View host, int action, Bundle args) {
            return false;
        }
    }
}
