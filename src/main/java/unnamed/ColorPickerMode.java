/*
 * Holds the enum of drawing modes for ColorDialogBuilder's cells.
 */
package unnamed;

public final class ColorPickerMode {
    /**
     * How ColorDialogBuilder shows its colours: FLOWER as round petals.
     */
    public enum Mode {
        FLOWER
    }
}
