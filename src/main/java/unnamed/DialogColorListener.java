/*
 * Called only when OK is pressed; selectedColors is empty when nothing was tapped.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A ColorDialogBuilder dialog's OK: the last colour picked and every pick in order.
 */
public interface DialogColorListener {
    void onColorsChosen(DialogInterface dialogInterface, int lastSelectedColor, Integer[] selectedColors);
}
