/*
 * Immutable sticker entry holding the drawable resource id that StickerClickListener turns into a
 * sticker.
 */
package unnamed;

/**
 * One entry of the editor's sticker strip; the strip reads only the drawable.
 */
public class StickerItem {
    public final int drawableId;

    public StickerItem(int drawableId, int size) {
        this.drawableId = drawableId;
    }
}
