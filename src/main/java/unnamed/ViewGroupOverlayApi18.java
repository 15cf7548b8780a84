/*
 * Attach callback backed by the group's ViewGroupOverlay, read once in the constructor; overlay
 * views are not laid out by the group, so callers give them bounds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/**
 * Attaches views to a ViewGroup's overlay, which draws them above its children.
 */
public class ViewGroupOverlayApi18 implements ViewAttachCallback {
    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayApi18(ViewGroup group) {
        this.overlay = group.getOverlay();
    }

    @Override
    public void onViewAttached(View view) {
        overlay.add(view);
    }

    @Override
    public void onViewDetached(View view) {
        overlay.remove(view);
    }
}
