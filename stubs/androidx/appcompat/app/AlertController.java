// Stand-in for appcompat's AlertController, as unnamed/AlertDialog2 calls it: it lays the title,
// message, list, custom view and buttons that the params hold into the dialog's window.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AlertController {
    private final Context context;
    private final DialogInterface dialog;
    private final Window window;
    private CharSequence title;
    private View customTitle;
    private Drawable icon;
    private CharSequence message;
    private View view;
    private int viewLayoutResId;
    private ListAdapter adapter;
    private DialogInterface.OnClickListener listListener;
    private boolean singleChoice;
    private int checkedItem = -1;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private TextView titleView;
    private ListView listView;

    public AlertController(Context context, DialogInterface dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
    }

    /** The list, once the content is installed. */
    public ListView getListView() {
        return listView;
    }

    public void installContent() {
        // Builds every part in code here, unlike appcompat, whose controller inflates its alert
        // layout resource and fills the views it finds in it.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        if (customTitle != null) {
            root.addView(customTitle);
        } else if (title != null || icon != null) {
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            root.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
        }
        if (adapter != null) {
            listView = new ListView(context);
            listView.setAdapter(adapter);
            if (singleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setItemChecked(checkedItem, true);
            }
            listView.setOnItemClickListener((parent, item, position, id) -> {
                if (listListener != null) {
                    listListener.onClick(dialog, position);
                }
                // A single-choice list waits for a button; a plain list closes on a pick.
                if (!singleChoice) {
                    dialog.dismiss();
                }
            });
            root.addView(listView);
        }
        View content = view != null ? view
                : viewLayoutResId != 0 ? LayoutInflater.from(context).inflate(viewLayoutResId, root, false) : null;
        if (content != null) {
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
        root.addView(buttons);
        window.setContentView(root);
    }

    private void addButton(LinearLayout buttons, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        if (text == null) {
            return;
        }
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            dialog.dismiss();
        });
        buttons.addView(button);
    }

    /** Key down; the window's views handle keys themselves. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Always false in this stub, unlike appcompat, whose controller passes the key to the
        // scroll view holding the message.
        return false;
    }

    /** Key up. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Always false here too, where appcompat likewise passes the key to that scroll view.
        return false;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** What an AlertDialog2.Builder collects. */
    public static class AlertParams {
        public final Context mContext;
        public Drawable mIcon;
        public CharSequence mMessage;
        public View mCustomTitleView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public DialogInterface.OnKeyListener mOnKeyListener;
        public ListAdapter mAdapter;
        public DialogInterface.OnClickListener mOnClickListener;
        public int mViewLayoutResId;
        public View mView;
        public boolean mViewSpacingSpecified;
        public boolean mIsSingleChoice;
        public int mCheckedItem = -1;

        public AlertParams(Context context) {
            this.mContext = context;
        }

        /** Applies the params to a controller. */
        public void apply(AlertController controller) {
            // Unlike appcompat's AlertParams, these hold no title and apply sets none, and
            // mViewSpacingSpecified is never read; a title reaches the controller only through
            // setTitle.
            controller.customTitle = mCustomTitleView;
            controller.icon = mIcon;
            controller.message = mMessage;
            controller.positiveText = mPositiveButtonText;
            controller.positiveListener = mPositiveButtonListener;
            controller.negativeText = mNegativeButtonText;
            controller.negativeListener = mNegativeButtonListener;
            controller.adapter = mAdapter;
            controller.listListener = mOnClickListener;
            controller.singleChoice = mIsSingleChoice;
            controller.checkedItem = mCheckedItem;
            controller.view = mView;
            controller.viewLayoutResId = mViewLayoutResId;
        }
    }
}
