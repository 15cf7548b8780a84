/*
 * Exposes the alpha of a ViewGroup's children as one animatable Property. set stores the value in
 * a view tag and applies it to each current child, and get reads that tag back.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup group) {
        Float alpha = (Float)group.getTag(R.id.mtrl_internal_children_alpha_tag);
        // Before any set there is no tag, so the getter reports 1.0 (fully opaque).
        return alpha != null?alpha:1.0F;
    }

    @Override
    public void set(ViewGroup group, Float alpha) {
        float floatAlpha = alpha;
        group.setTag(R.id.mtrl_internal_children_alpha_tag, floatAlpha);
        int count = group.getChildCount();

        for(int i = 0; i < count; ++i) {
            group.getChildAt(i).setAlpha(floatAlpha);
        }

    }
}
