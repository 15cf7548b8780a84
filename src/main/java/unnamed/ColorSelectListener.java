/*
 * Called on every tap in the palette, before and without OK.
 */
package unnamed;

/**
 * Told of each colour picked in a ColorDialogBuilder dialog.
 */
public interface ColorSelectListener {
    void onColorSelected(int selectedColor);
}
