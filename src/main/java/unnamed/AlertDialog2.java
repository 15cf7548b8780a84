/*
 * An alert dialog that delegates its body, buttons, title and key handling to an androidx
 * AlertController. Builder collects settings in AlertController.AlertParams, and create() builds
 * the dialog and copies those params into its controller. The controller's views are built later,
 * when onCreate calls installContent. Theme ids pass through resolveTheme, which keeps full
 * resource ids and otherwise reads alertDialogTheme from the context's theme.
 */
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
     * Created during field initialisation, after the DialogBase constructor has run, so getContext
     * and getWindow already refer to this dialog.
     */
    public final AlertController alertController = new AlertController(getContext(), this, getWindow());

    public static class Builder {
        public final AlertController.AlertParams params;
        public final int themeResId;

        public Builder(Context context) {
            // Passing an already resolved id on does no harm: it has a non-zero package byte, so
            // the second resolveTheme call returns it unchanged.
            this(context, AlertDialog2.resolveTheme(context, 0));
        }

        public Builder setMessage(CharSequence message) {
            this.params.mMessage = message;
            return this;
        }

        public Context getContext() {
            return this.params.mContext;
        }

        public Builder(Context context, int themeId) {
            // The params context is themed with the resolved dialog theme so that views inflated
            // from it match the dialog. themeResId keeps the raw id, which the dialog constructor
            // resolves again.
            this.params = new AlertController.AlertParams(new ContextThemeWrapper(context, AlertDialog2.resolveTheme(context, themeId)));
            this.themeResId = themeId;
        }

        public Builder setCustomView(View view) {
            // This replaces only the title area; the body view is set through setView.
            this.params.mCustomTitleView = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.mPositiveButtonText = text;
            this.params.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.params.mIcon = icon;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.params.mNegativeButtonText = text;
            this.params.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setView(View view) {
            this.params.mView = view;
            // Clearing the layout id and the spacing flag makes the controller use this view as
            // given rather than inflating a layout or applying custom spacing.
            this.params.mViewLayoutResId = 0;
            this.params.mViewSpacingSpecified = false;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.params.mOnKeyListener = onKeyListener;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            this.params.mAdapter = adapter;
            this.params.mOnClickListener = listener;
            return this;
        }

        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
            this.params.mAdapter = adapter;
            this.params.mOnClickListener = listener;
            this.params.mCheckedItem = checkedItem;
            // checkedItem is the index pre-selected in the single-choice list.
            this.params.mIsSingleChoice = true;
            return this;
        }

        public AlertDialog2 create() {
            AlertDialog2 dialog = new AlertDialog2(this.params.mContext, this.themeResId);
            // The controller state is filled here, before the dialog is shown, because onCreate's
            // installContent builds the views from it.
            this.params.apply(dialog.alertController);
            dialog.setCancelable(this.params.mCancelable);
            // Only cancelable dialogs have touch-outside cancelling switched on; for others that
            // setting is left untouched.
            if (this.params.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(this.params.mOnCancelListener);
            dialog.setOnDismissListener(this.params.mOnDismissListener);
            DialogInterface.OnKeyListener listener = this.params.mOnKeyListener;
            // A key listener is installed only when one was given, so a null one changes nothing.
            if (listener != null) {
                dialog.setOnKeyListener(listener);
            }
            return dialog;
        }
    }

    public AlertDialog2(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
    }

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
        this.alertController.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller sees the key first, and the dialog's own handling runs only when the
        // controller returns false.
        if (this.alertController.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.alertController.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Setting only the window title would leave the controller's title view out of date, so
        // both are updated.
        this.alertController.setTitle(title);
    }

    public ListView getListView() {
        return this.alertController.getListView();
    }
}
