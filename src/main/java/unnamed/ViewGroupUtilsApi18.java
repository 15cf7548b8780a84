/*
 * Static helper that hands suppressLayout straight to the ViewGroup; ViewGroupUtilsApi14 is its
 * fallback.
 */
package unnamed;

import android.view.ViewGroup;

public class ViewGroupUtilsApi18 {
    /**
     * Holds layout passes back while suppressed; releasing runs the ones that were asked for.
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean suppressed) {
        viewGroup.suppressLayout(suppressed);
    }
}
