/*
 * Robolectric tests for Editor_Activity: the pattern strip, gradient recolouring, stickers, the
 * text dialog, the background colour picker, rotation and opacity, and saving. Setup mounts
 * external storage and places a uniform grey 300x300 photo in MainActivity.capturedBitmap before
 * the activity is built. Helpers find views by id or type down the hierarchy, reach into dialogs
 * through Robolectric's shadows, and run the main looper so posted work finishes. Tests read the
 * activity's exposed fields (styleImageView, selectedBitmap, the gradient fields, the static
 * sticker views) to check the results.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    /**
     * A flat grey that the saved picture can be matched against, away from the pattern and sticker
     * pixels.
     */
    private static final int PHOTO = Color.rgb(200, 200, 200);
    private Editor_Activity activity;

    @Before
    public void openFromCrop() {
        // Saving writes to external storage, so it is reported as mounted before the activity
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        MainActivity.capturedBitmap = photo;
        activity = Robolectric.buildActivity(Editor_Activity.class).setup().get();
    }

    /**
     * Depth-first and root first, so matches come back in layout order. This is needed because
     * every strip item shares the id img_frame_1, and findViewById would return only the first.
     */
    static List<View> find(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * isInstance also counts subclasses of the type, in the same depth-first order as the id
     * search.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The position counts from 0 over the items attached to the strip when it is searched.
     */
    private void selectPattern(int position) {
        find(activity.findViewById(R.id.recyclerStyles), R.id.img_frame_1).get(position).performClick();
    }

    private Bitmap styleImage() {
        return ((BitmapDrawable) activity.styleImageView.getDrawable()).getBitmap();
    }

    /**
     * The bitmap takes the view's laid-out size, so the view must already have a non-zero width
     * and height, or createBitmap throws.
     */
    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Runs only the tasks that are already due. Delayed tasks need idleFor, which moves the clock
     * forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the palette entry in the slot's colour dialog and presses OK. */
    private void pickInSlot(int slotId, int paletteIndex) {
        // The click opens an AlertDialog. The first GridView in its window is the palette, which
        // is clicked with a null view and with the index as both position and id. OK then confirms
        // the choice, and idle applies whatever it posted.
        activity.findViewById(slotId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        GridView palette = find(dialog.getWindow().getDecorView(), GridView.class).get(0);
        palette.performItemClick(null, paletteIndex, paletteIndex);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void photoShowsAndStyleStripSelectsAPattern() {
        // assertSame checks that the editor shows the very bitmap object in capturedBitmap, not a
        // copy of it.
        assertSame(MainActivity.capturedBitmap, ((BitmapDrawable) activity.mainImageView.getDrawable()).getBitmap());
        assertEquals(31, find(activity.findViewById(R.id.recyclerStyles), R.id.img_frame_1).size());
        // Position 4 should be drawable s5. sameAs compares the pixels, because a decoded resource
        // is a new object.
        selectPattern(4);
        Bitmap s5 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s5);
        assertTrue(s5.sameAs(activity.selectedBitmap));
        assertSame(activity.selectedBitmap, styleImage());
    }

    @Test
    public void gradientRecoloursThePatternAndTheAngleTurnsIt() {
        // Before any pattern is chosen, the gradient button only shows a toast and the colour
        // panel stays hidden.
        activity.findViewById(R.id.icgradient).performClick();
        assertEquals("First Select Pixcel", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.colorsLayout.getVisibility());

        selectPattern(0);
        activity.findViewById(R.id.icgradient).performClick();
        assertEquals(View.VISIBLE, activity.colorsLayout.getVisibility());
        // Palette column c of 12 is hue 30c: red 0, green 4, blue 8.
        int[] slots = {R.id.fcolor, R.id.scolor, R.id.tcolor, R.id.frcolor, R.id.ficolor};
        // Slots 1–2 get red, slot 3 green and slots 4–5 blue.
        int[] picks = {0, 0, 4, 8, 8};
        for (int i = 0; i < slots.length; i++) {
            pickInSlot(slots[i], picks[i]);
        }
        assertEquals(Color.BLUE, activity.gradientColor5);
        // Pattern s1 is a square from 8 to 56: red at its top, blue at its bottom, clear outside.
        Bitmap shown = styleImage();
        // The stops lie at y 0, 16, 32, 48 and 64. Row 9 falls between two red stops (0 and 16),
        // so it is pure red. Row 54 falls between the two blue stops (48 and 64), so it is pure
        // blue.
        assertEquals(Color.RED, shown.getPixel(32, 9));
        assertEquals(Color.BLUE, shown.getPixel(32, 54));
        // The pattern's transparent pixels stay fully transparent after recolouring.
        assertEquals(0, Color.alpha(shown.getPixel(2, 2)));

        // Turned 180 degrees about the corner, the whole square lies past the gradient's end.
        activity.angleSeekBar.setProgress(180);
        // The seek bar's progress is taken as the angle in degrees, one for one.
        assertEquals(180, activity.gradientAngle);
        // Even the square's top row now takes the last slot's blue.
        assertEquals(Color.BLUE, styleImage().getPixel(32, 9));
    }

    @Test
    public void unpickedGradientSlotsKeepTheirPanelColours() {
        selectPattern(0);
        activity.findViewById(R.id.icgradient).performClick();
        // Only the middle slot is picked. Slots 1, 2, 4 and 5 keep the colours the panel started
        // with.
        pickInSlot(R.id.tcolor, 0);
        // Stops at y = 0, 16, 32, 48 and 64: the panel colours around the red pick in slot 3.
        Bitmap shown = styleImage();
        // assertClose allows for the small rounding of a blended gradient at the stop rows.
        assertClose(Color.parseColor("#FDB54E"), shown.getPixel(32, 16));
        assertClose(Color.RED, shown.getPixel(32, 32));
        assertClose(Color.parseColor("#478AEA"), shown.getPixel(32, 48));
        // Every row of the square, 8 to 55, must stay fully opaque after recolouring.
        for (int y = 8; y < 56; y++) {
            assertEquals(255, Color.alpha(shown.getPixel(32, y)));
        }
    }

    @Test
    public void stickerStripPutsATappedStickerOnThePicture() {
        // The emoji button shows the sticker strip, and tapping an item adds it to the static
        // stickerView layer.
        activity.findViewById(R.id.icEmoji).performClick();
        assertEquals(View.VISIBLE, activity.stickerRecycler.getVisibility());
        List<View> stickers = find(activity.stickerRecycler, R.id.img_frame_1);
        assertEquals(49, stickers.size());
        stickers.get(0).performClick();
        Bitmap layer = render(Editor_Activity.stickerView);
        int c1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.c1).getPixel(32, 32);
        // The sticker lands over the layer's centre, so the centre pixel matches c1's own centre
        // pixel at (32, 32).
        assertEquals(c1, layer.getPixel(layer.getWidth() / 2, layer.getHeight() / 2));
    }

    @Test
    public void textDialogPutsColouredTextInTheChosenFont() {
        activity.findViewById(R.id.icText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_view);
        text.setText("Hello");
        // idle lets the dialog's posted updates run before the typeface is read.
        idle();
        Typeface first = text.getTypeface();
        ((Spinner) dialog.findViewById(R.id.spinner_text_style)).setSelection(2);
        idle();
        // The typefaces are compared by identity: choosing entry 2 must install a different
        // Typeface object.
        assertNotSame(first, text.getTypeface());
        ColorSeekBar bar = dialog.findViewById(R.id.ibtn_color_text);
        // The event goes straight to the bar's onTouchEvent, so x and y are in the bar's own
        // coordinates: 30% of its width, 5 px down.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.3f, 5, 0));
        assertEquals(bar.getColor(), activity.textColor);
        assertEquals(bar.getColor(), text.getCurrentTextColor());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // After OK, the text is drawn on the static stickerViewSecond layer. Counting the
        // non-transparent pixels across its middle row shows that ink reached it.
        Bitmap layer = render(Editor_Activity.stickerViewSecond);
        int inked = 0;
        for (int x = 0; x < layer.getWidth(); x++) {
            if (Color.alpha(layer.getPixel(x, layer.getHeight() / 2)) > 0) {
                inked++;
            }
        }
        assertTrue(inked > 10);

        // A second text dialog is closed by Cancel, which must dismiss it too.
        activity.findViewById(R.id.icText).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_cancel).performClick();
        assertFalse(second.isShowing());
    }

    /** Drags a finger along the bar, through its dialog's window, to the given fraction of it. */
    private static void drag(View window, SeekBar bar, float fraction) {
        // The bar's offset in the window turns its track into window coordinates, so events sent
        // to the decor view reach the bar through normal dispatch. The track starts after the left
        // padding, which is progress 0.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        float from = at[0] + bar.getPaddingLeft();
        float to = from + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        // Down, move and up, at event times 0, 10 and 20 ms, make a drag that ends at the fraction
        // of the track.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, y, 0));
    }

    private AlertDialog openBackgroundDialog() {
        activity.findViewById(R.id.icBkground).performClick();
        // Runs the click's posted work so the dialog exists before the latest alert dialog is
        // read.
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backgroundPickerColoursThePictureBackground() {
        AlertDialog dialog = openBackgroundDialog();
        View window = dialog.getWindow().getDecorView();
        // The three bars come back in layout order: hue, saturation, brightness.
        List<SeekBar> bars = find(window, SeekBar.class);
        // Hue a third of the way is green; saturation and brightness dragged to their ends.
        drag(window, bars.get(0), 1 / 3f);
        drag(window, bars.get(1), 1);
        drag(window, bars.get(2), 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.GREEN, ((ColorDrawable) activity.mainFrame.getBackground()).getColor());
        // shapeType is set to the chosen colour as well.
        assertEquals(Color.GREEN, activity.shapeType);

        // The next dialog starts from green, and Cancel leaves the background alone.
        AlertDialog again = openBackgroundDialog();
        List<SeekBar> next = find(again.getWindow().getDecorView(), SeekBar.class);
        assertEquals(120, next.get(0).getProgress());
        // Two thirds moves the hue to 240, but Cancel must throw that choice away.
        drag(again.getWindow().getDecorView(), next.get(0), 2 / 3f);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Color.GREEN, ((ColorDrawable) activity.mainFrame.getBackground()).getColor());
    }

    @Test
    public void rotateTurnsThePatternAndATouchSetsItsOpacity() throws Exception {
        selectPattern(4);
        Bitmap before = styleImage();
        activity.findViewById(R.id.icrotate).performClick();
        // Polls up to 100 times, 20 ms each, until styleImage returns a new bitmap object.
        // Sleeping lets real time pass for work outside the looper, and idle runs what it posts
        // back.
        for (int i = 0; i < 100 && styleImage() == before; i++) {
            Thread.sleep(20);
            idle();
        }
        Bitmap after = styleImage();
        // Clockwise: the triangle's base, once at the bottom, is now on the left.
        for (int[] p : new int[][]{{8, 32}, {32, 8}, {50, 30}, {20, 58}}) {
            // A clockwise quarter turn of the 64x64 pattern moves (x, y) to (63 − y, x). For
            // example, (8, 32) goes to (31, 8), and each pair must keep the same alpha.
            assertEquals(Color.alpha(before.getPixel(p[0], p[1])), Color.alpha(after.getPixel(63 - p[1], p[0])));
        }
        assertTrue(Color.alpha(after.getPixel(8, 32)) > 0);

        // Pressing at x 300 sets the drawable alpha to 150. Moving to x 600 leaves it at 150.
        activity.styleImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        assertEquals(150, activity.styleImageView.getDrawable().getAlpha());
        activity.styleImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 600, 10, 0));
        assertEquals(150, activity.styleImageView.getDrawable().getAlpha());
    }

    @Test
    public void saveWritesPhotoPatternAndStickerAndOpensIt() {
        selectPattern(0);
        // One sticker is added so that the photo, the pattern and the sticker all appear in the
        // saved picture.
        find(activity.stickerRecycler, R.id.img_frame_1).get(0).performClick();
        idle();
        activity.findViewById(R.id.icSave).performClick();
        // Pictures are saved in a "Security" folder under external storage, one file named with an
        // 8-digit and a 6-digit stamp.
        File folder = new File(Environment.getExternalStorageDirectory(), "Security");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}_pixel\\.jpg"));
        // Three seconds of looper time let the delayed move to SingleShare_Activity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(SingleShare_Activity.class.getName(), MainActivityTest.nextScreen(activity));

        Bitmap picture = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // The width serves for both axes. At a width of 300, the samples fall at 15 (photo
        // corner), 60 (pattern) and 150 (sticker).
        int size = picture.getWidth();
        int c1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.c1).getPixel(32, 32);
        int s1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s1).getPixel(32, 32);
        // The saved file is a JPEG, which is lossy, so the colours are compared within a
        // tolerance.
        assertClose(PHOTO, picture.getPixel(size / 20, size / 20));
        assertClose(s1, picture.getPixel(size / 5, size / 5));
        assertClose(c1, picture.getPixel(size / 2, size / 2));
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStaysInTheEditor() throws Exception {
        // A file where the folder should be: the folder can't be made, nor the picture written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Security").createNewFile());
        activity.findViewById(R.id.icSave).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // Drawing-cache mode on the frame must be switched off again even when saving fails.
        assertFalse(activity.mainFrame.isDrawingCacheEnabled());
        // No screen of this app may be started after a failed save.
        assertEquals(null, MainActivityTest.nextScreen(activity));
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha; the sum must be under
     * 30. For example, 10 off in each channel gives 30 and fails. The message prints both colours
     * as 8 hex digits.
     */
    private static void assertClose(int expected, int actual) {
        int diff = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("%08x vs %08x", expected, actual), diff < 30);
    }
}
