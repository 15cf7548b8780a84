/*
 * Listens to a font spinner and applies the chosen typeface to the EditText it was built with.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

/**
 * Sets the text in the font that the spinner's row shows.
 */
public class FontSelectListener implements AdapterView.OnItemSelectedListener {
    public final Editor_Activity activity;
    public final EditText editText;

    public FontSelectListener(Editor_Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fontFiles directly, so the spinner's rows must follow the order of
        // fontFiles. Each selection loads the typeface from assets again.
        editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
