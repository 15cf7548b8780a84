/*
 * Holds one static colour helper.
 */
package unnamed;

public final class ColorUtils {
    /**
     * The colour with its alpha replaced; alpha runs from 0 to 255.
     */
    public static int setAlphaComponent(int color, int alpha) {
        // Keeps the low 24 bits; for example, 0xFF336699 with alpha 0x80 gives 0x80336699.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
