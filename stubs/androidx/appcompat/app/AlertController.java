// Stand-in for appcompat's AlertController, under the member names that unnamed/AlertDialog2
// calls: it lays the title, message, list, custom view and buttons that the params hold into the
// dialog's window.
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
    public ListView a() {
        return listView;
    }

    /** Installs the content view. */
    public void b() {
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
    public boolean a(int keyCode, KeyEvent event) {
        return false;
    }

    /** Key up. */
    public boolean b(int keyCode, KeyEvent event) {
        return false;
    }

    /** Sets the title. */
    public void b(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** What an AlertDialog2.Builder collects. */
    public static class a {
        public final Context a;
        public Drawable d;
        public CharSequence f;
        public View g;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
        public DialogInterface.OnCancelListener s;
        public DialogInterface.OnDismissListener t;
        public DialogInterface.OnKeyListener u;
        public ListAdapter w;
        public DialogInterface.OnClickListener x;
        public int y;
        public View z;
        public boolean E;
        public boolean H;
        public int I = -1;

        public a(Context context) {
            this.a = context;
        }

        /** Applies the params to a controller. */
        public void a(AlertController controller) {
            controller.customTitle = g;
            controller.icon = d;
            controller.message = f;
            controller.positiveText = i;
            controller.positiveListener = k;
            controller.negativeText = l;
            controller.negativeListener = n;
            controller.adapter = w;
            controller.listListener = x;
            controller.singleChoice = H;
            controller.checkedItem = I;
            controller.view = z;
            controller.viewLayoutResId = y;
        }
    }
}
