// Stand-in for androidx LinearLayoutManager: a row or a column, optionally reversed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // No orientation check here, unlike androidx, which throws on a value other than
        // horizontal or vertical.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
