/*
 * Forwards each accessibility hook for a host view to one shared platform delegate, so a subclass
 * that overrides a hook can call super to keep the view's default.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Each hook does the view's default; subclasses add to it.
 */
public class AccessibilityDelegateCompat {
    /**
     * Shared by every instance; it holds no per-view state, since each call passes its own host.
     */
    public static final View.AccessibilityDelegate DEFAULT = new View.AccessibilityDelegate();

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return DEFAULT.performAccessibilityAction(host, action, args);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        DEFAULT.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        // The platform delegate fills the wrapped platform node.
        DEFAULT.onInitializeAccessibilityNodeInfo(host, info.info);
    }
}
