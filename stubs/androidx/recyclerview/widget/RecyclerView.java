// Stand-in for androidx RecyclerView, under the member names this project's files call: every
// adapter item is created and bound once and shown in a scrolling row or column.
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
    private i layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(i layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        populate();
    }

    public i getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        populate();
    }

    /** Whether a layout pass is running; the platform lays the items out, never mid-call. */
    public boolean p() {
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
    public static class u {
        public int itemCount;

        public int a() {
            return itemCount;
        }
    }

    /** The layout manager. */
    public abstract static class i {
        RecyclerView recyclerView;
        int orientation;
        boolean reverseLayout;

        /** Child count. */
        public int e() {
            return recyclerView == null ? 0 : recyclerView.holders.size();
        }

        /** Adapter position of a child, or -1. */
        public int l(View child) {
            for (int position = 0; position < e(); position++) {
                if (recyclerView.holders.get(position).itemView == child) {
                    return position;
                }
            }
            return -1;
        }

        /** Scroll actions go to the scroll view that holds the items. */
        public boolean a(int action, Bundle args) {
            return recyclerView != null && recyclerView.getChildCount() > 0
                    && recyclerView.getChildAt(0).performAccessibilityAction(action, args);
        }

        public void a(AccessibilityEvent event) {
            event.setItemCount(e());
        }

        /** The scroll view describes the list itself; nothing to add. */
        public void a(NodeInfoCompat info) {
        }

        public void a(View host, NodeInfoCompat info) {
        }

        public boolean a(View host, int action, Bundle args) {
            return false;
        }
    }
}
