/*
 * Row click handler for the editor's sticker strip: a tap looks up the row's drawable id in
 * adapter.stickers and adds a new DrawableSticker of it to the static stickerView.
 */
package unnamed;

import android.view.View;

import com.xiaopo.flying.sticker.DrawableSticker;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Puts the tapped sticker on the picture's sticker layer.
 */
public class StickerClickListener implements View.OnClickListener {
    public final Editor_Activity.StickerAdapter adapter;
    public final int position;

    public StickerClickListener(Editor_Activity.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is fixed when the listener is made, but the list is read at tap time; each tap
        // adds another sticker.
        int drawableId = adapter.stickers.get(position).drawableId;
        Editor_Activity.stickerView.addSticker(new DrawableSticker(view.getContext().getDrawable(drawableId)));
    }
}
