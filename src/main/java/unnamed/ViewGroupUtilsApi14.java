/*
 * Static fallback for suppressLayout on older platforms; ViewGroupUtilsApi18 is the version that
 * calls the platform method.
 */
package unnamed;

import android.view.ViewGroup;

public class ViewGroupUtilsApi14 {
    /**
     * Before API 18 layout can't be held back; a release asks for the layout it may have missed.
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean suppressed) {
        if (!suppressed) {
            viewGroup.requestLayout();
        }
    }
}
