/*
 * Callback pair notified when a view is attached and when it is detached, on top of what
 * ViewCallback declares.
 */
package unnamed;

import android.view.View;

public interface ViewAttachCallback extends ViewCallback {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
