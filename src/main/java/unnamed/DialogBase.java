/*
 * Only passes the context and theme resource id to the platform Dialog constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The platform dialog that AlertDialog2 builds on, made in the given theme.
 */
public class DialogBase extends Dialog {
    public DialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }
}
