/*
 * Robolectric tests that drive Crop_Activity through its buttons and check both the picture it
 * shows and the one it hands on. Setup puts a striped 400x300 bitmap into the static
 * MainActivity.capturedBitmap before the activity is built, so every test starts from that photo.
 * After a click, a test reads either the crop ImageView's bitmap or capturedBitmap.
 * MainActivityTest.nextScreen then tells which screen the activity started.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Crop_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    private Crop_Activity activity;

    /** A 400x300 photo: its left quarter red, the middle green, its right quarter blue. */
    @Before
    public void openWithLandscapePhoto() {
        // Green first, then the bands are painted over it: x 0–49 red and x 350–399 blue, each 50
        // px wide on every row.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 50; x++) {
                photo.setPixel(x, y, Color.RED);
                photo.setPixel(399 - x, y, Color.BLUE);
            }
        }
        // This must be set before the activity is built, because the activity takes its photo from
        // this static field.
        MainActivity.capturedBitmap = photo;
        activity = Robolectric.buildActivity(Crop_Activity.class).setup().get();
    }

    /**
     * The bitmap is read afresh on each call because every turn can put a new bitmap into the
     * view.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.cropImageView)).getDrawable()).getBitmap();
    }

    @Test
    public void leftAndRightTurnTheShownPhoto() {
        // A clockwise turn makes the 400x300 photo 300x400, so the red band now runs along the top
        // rows 0–49.
        activity.findViewById(R.id.icRight).performClick();
        assertEquals(300, shown().getWidth());
        assertEquals(400, shown().getHeight());
        // Clockwise: the red left edge is now on top.
        assertEquals(Color.RED, shown().getPixel(150, 5));
        // One left turn undoes the right turn. A second left turn leaves the photo
        // counter-clockwise, so the red band sits in the bottom rows 350–399.
        activity.findViewById(R.id.icLeft).performClick();
        assertEquals(400, shown().getWidth());
        activity.findViewById(R.id.icLeft).performClick();
        assertEquals(Color.RED, shown().getPixel(150, 395));
    }

    @Test
    public void applyHandsTheCentredSquareToTheEditorAfterTheAd() {
        activity.findViewById(R.id.icApply).performClick();
        assertTrue(activity.dialog.isShowing());
        // Robolectric's clock is paused, so three seconds of looper time must pass before the
        // delayed step after the ad dialog runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Editor_Activity.class.getName(), MainActivityTest.nextScreen(activity));
        // The square side is the shorter side, 300. Centring offsets it by (400 − 300) / 2 = 50,
        // so it covers x 50–349.
        Bitmap square = MainActivity.capturedBitmap;
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());
        // The 50 px red and blue edges fall outside the centred 300 px window.
        assertEquals(Color.GREEN, square.getPixel(0, 150));
        assertEquals(Color.GREEN, square.getPixel(299, 150));
    }

    @Test
    public void applyWithoutAnAdOpensTheEditorAtOnce() {
        // With the ad destroyed, Apply starts the editor without a dialog or a wait, so no looper
        // idling is needed.
        activity.interstitialAd.destroy();
        activity.findViewById(R.id.icApply).performClick();
        assertEquals(Editor_Activity.class.getName(), MainActivityTest.nextScreen(activity));
        assertEquals(300, MainActivity.capturedBitmap.getWidth());
    }

    @Test
    public void cancelBackAndBackIconReturnHome() {
        // nextScreen uses up the intents it reads, so each pass of the loop sees only what its own
        // click started.
        for (int id : new int[]{R.id.icCancle, R.id.icBack}) {
            activity.findViewById(id).performClick();
            assertEquals(MainActivity.class.getName(), MainActivityTest.nextScreen(activity));
        }
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), MainActivityTest.nextScreen(activity));
        assertTrue(activity.isFinishing());
    }
}
