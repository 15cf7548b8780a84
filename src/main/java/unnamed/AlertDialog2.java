package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class AlertDialog2 extends DialogBase implements DialogInterface {
    /**
     * Field initializers run after the super constructor returns, so getContext() and getWindow()
     * are already set.
     */
    public final AlertController alertController = new AlertController(getContext(), this, getWindow());

    public static class Builder {
        public final AlertController.a params;
        public final int themeResId;

        public Builder(Context context) {
            // The theme is resolved here, so themeResId holds a resolved id rather than 0.
            this(context, AlertDialog2.resolveTheme(context, 0));
        }

        public Builder setMessage(CharSequence message) {
            this.params.f = message;
            return this;
        }

        public Context getContext2() {
            return this.params.a;
        }

        public Builder(Context context, int themeId) {
            // The params context is themed, and create() builds the dialog from that context.
            this.params = new AlertController.a(new ContextThemeWrapper(context, AlertDialog2.resolveTheme(context, themeId)));
            this.themeResId = themeId;
        }

        public Builder setCustomView(View view) {
            this.params.g = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AlertController.a aVar = this.params;
            aVar.i = text;
            aVar.k = listener;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.params.d = icon;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AlertController.a aVar = this.params;
            aVar.l = text;
            aVar.n = listener;
            return this;
        }

        public Builder setView(View view) {
            AlertController.a aVar = this.params;
            aVar.z = view;
            aVar.y = 0;
            aVar.E = false;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.params.u = onKeyListener;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            AlertController.a aVar = this.params;
            aVar.w = adapter;
            aVar.x = listener;
            return this;
        }

        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
            AlertController.a aVar = this.params;
            aVar.w = adapter;
            aVar.x = listener;
            aVar.I = checkedItem;
            aVar.H = true;
            return this;
        }

        public AlertDialog2 create() {
            // The dialog constructor resolves themeResId again; an id that is already full passes
            // through unchanged.
            AlertDialog2 dialog = new AlertDialog2(this.params.a, this.themeResId);
            this.params.a(dialog.alertController);
            dialog.setCancelable(this.params.r);
            // Touch-outside cancelling is switched on only for cancelable dialogs and never
            // switched off here.
            if (this.params.r) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(this.params.s);
            dialog.setOnDismissListener(this.params.t);
            DialogInterface.OnKeyListener listener = this.params.u;
            // A null key listener is skipped, leaving any listener the dialog already has.
            if (listener != null) {
                dialog.setOnKeyListener(listener);
            }
            return dialog;
        }
    }

    public AlertDialog2(Context context, int i) {
        super(context, resolveTheme(context, i));
    }

    /**
     * An id such as 0 or one with a zero top byte falls back to the alertDialogTheme attribute of
     * the context's theme. It yields 0 if the theme does not define it.
     */
    public static int resolveTheme(Context context, int themeId) {
        // A full resource id (non-zero package byte) is used as is
        if (((themeId >>> 24) & 255) >= 1) {
            return themeId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller's setup runs after the base onCreate.
        this.alertController.b();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller sees key events first; returning true consumes them before the base
        // dialog.
        if (this.alertController.a(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.alertController.b(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The title goes to both the window and the controller so they stay in sync.
        this.alertController.b(title);
    }

    public ListView getListView() {
        return this.alertController.a();
    }
}
