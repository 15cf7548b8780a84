/*
 * Chooses API-specific helpers by SDK level, so callers need no version checks of their own. From
 * API 18 up it uses the Api18 overlay and layout-suppression classes, and below that the Api14
 * ones.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupUtils {
    public static ViewAttachCallback createOverlay(ViewGroup hostView) {
        // API 18 and up use ViewGroupOverlayApi18. Older versions go through
        // ViewGroupOverlayApi14.createFrom.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? new ViewGroupOverlayApi18(hostView) : ViewGroupOverlayApi14.createFrom(hostView);
    }

    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroupUtilsApi18.suppressLayout(viewGroup, suppressed);
        } else {
            ViewGroupUtilsApi14.suppressLayout(viewGroup, suppressed);
        }
    }
}
