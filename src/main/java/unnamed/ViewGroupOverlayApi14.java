/*
 * Attach callback for older platforms: attaching adds the view as the group's last child and
 * detaching removes it, so the view also takes part in the group's layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Before API 18 a ViewGroup has no overlay, so views are added as its last, topmost children.
 */
public class ViewGroupOverlayApi14 implements ViewAttachCallback {
    public final ViewGroup group;

    public ViewGroupOverlayApi14(ViewGroup group) {
        this.group = group;
    }

    public static ViewAttachCallback createFrom(ViewGroup group) {
        return new ViewGroupOverlayApi14(group);
    }

    @Override
    public void onViewAttached(View view) {
        group.addView(view);
    }

    @Override
    public void onViewDetached(View view) {
        group.removeView(view);
    }
}
