/*
 * Static helpers that read a colour state list or a drawable from resources, resolved against the
 * given context's theme, so that theme attributes in the resource take that theme's values.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    /**
     * The colour state list of a resource id, in the context's theme.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }

    /**
     * The drawable of a resource id, in the context's theme.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
