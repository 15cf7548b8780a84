package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * A Property wrapper around the {@code alpha} functionality handled by {@link Drawable#setAlpha(int)} and {@link Drawable#getAlpha()} methods.
 * For SDK >= 19, this is trivial calling the standard Drawable methods; for below that, we store the alpha value in a WeakHashMap that
 * can be queried later.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    /** Static instance of a {@link DrawableAlphaProperty}. */
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

    /**
     * Weak keys let drawables be collected while cached. The cache is only written below SDK 19.
     */
    public final WeakHashMap<Drawable, Integer> alphaCache = new WeakHashMap<>();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    /**
     * Returns the most recently assigned alpha value using {@link #set(Drawable, Integer)} for this {@link Drawable}. For SDK >= 19, this is
     * trivial, calling {@code drawable.getAlpha()}; for below that, we check the cache and return any cached values, defaulting to a value of
     * {@code 255} (fully opaque).
     */
    @Override
    public Integer get(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return drawable.getAlpha();
        } else if (alphaCache.containsKey(drawable)) {
            return alphaCache.get(drawable);
        } else {
            // Used for drawables never set through this property on older SDKs.
            return 255;
        }
    }

    @Override
    public void set(Drawable drawable, Integer integer) {
        // Below SDK 19 Drawable has no getAlpha, so the value is recorded here for get.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alphaCache.put(drawable, integer);
        }
        // Runs on every SDK. A null integer throws when unboxed.
        drawable.setAlpha(integer);
    }
}
