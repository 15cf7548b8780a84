/*
 * Small fluent loader: with makes a loader for a context, load stores the resource id and returns
 * the same loader, and into sets that drawable on the view.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a drawable resource in an image view: ImageLoader.with(context).load(id).into(view).
 */
public class ImageLoader {
    public final Context context;
    public Integer resourceId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * load must run first; a null resourceId fails when it is unboxed for getDrawable.
     */
    public void into(ImageView imageView) {
        imageView.setImageDrawable(context.getDrawable(resourceId));
    }
}
