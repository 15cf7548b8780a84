/*
 * Holds the platform's alertDialogTheme attribute id under a local name.
 */
package unnamed;

/**
 * Theme attributes that the dialogs resolve.
 */
public final class AttrIds {
    public static final int alertDialogTheme = android.R.attr.alertDialogTheme;
}
