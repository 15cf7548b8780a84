/*
 * Routes accessibility work for a RecyclerView and its item views to the view's layout manager.
 * The outer delegate handles the list itself and hands out an ItemAccessibilityDelegate that calls
 * back into it for recyclerView and isComputingLayout. Each method first lets the base
 * AccessibilityDelegateCompat act. It consults the layout manager only while no layout pass is
 * running and a layout manager is attached.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final RecyclerView recyclerView;
    /**
     * Created once in the constructor and returned by getItemDelegate, so all items share this one
     * instance tied to the parent.
     */
    public final AccessibilityDelegateCompat itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.itemDelegate = new RecyclerViewAccessibilityDelegate.ItemAccessibilityDelegate(this);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // An action the base delegate handles is not passed on, so the layout manager only sees
        // actions nothing else consumed.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        } else if (!this.isComputingLayout() && this.recyclerView.getLayoutManager() != null) {
            return this.recyclerView.getLayoutManager().performAccessibilityAction(action, args);
        } else {
            return false;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(RecyclerView.class.getName());
        // Unlike the other methods, this one uses the host's own layout manager, and only when the
        // host is a RecyclerView.
        if (host instanceof RecyclerView && !this.isComputingLayout()) {
            RecyclerView rv = (RecyclerView)host;
            if (rv.getLayoutManager() != null) {
                rv.getLayoutManager().onInitializeAccessibilityEvent(event);
            }
        }

    }

    /**
     * Every path that forwards to the layout manager checks this first and skips the forwarding
     * while it returns true.
     */
    public boolean isComputingLayout() {
        return this.recyclerView.isComputingLayout();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(RecyclerView.class.getName());
        if (!this.isComputingLayout() && this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfo(info);
        }

    }

    public AccessibilityDelegateCompat getItemDelegate() {
        return this.itemDelegate;
    }

    public static class ItemAccessibilityDelegate extends AccessibilityDelegateCompat {
        public final RecyclerViewAccessibilityDelegate parent;

        public ItemAccessibilityDelegate(RecyclerViewAccessibilityDelegate parent) {
            this.parent = parent;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Fills per-item node info through the layout manager, passing the item view as host.
            if (!this.parent.isComputingLayout() && this.parent.recyclerView.getLayoutManager() != null) {
                this.parent.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
            }

        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            // Same order as the parent: base handling first, then the layout manager's per-item
            // action for this host view, otherwise false.
            if (super.performAccessibilityAction(host, action, args)) {
                return true;
            } else if (!this.parent.isComputingLayout() && this.parent.recyclerView.getLayoutManager() != null) {
                return this.parent.recyclerView.getLayoutManager().performAccessibilityActionForItem(host, action, args);
            } else {
                return false;
            }
        }
    }
}
