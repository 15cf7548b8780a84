/*
 * Robolectric tests for the creations grid and the single-picture screen: each test writes
 * solid-colour pictures into the Security folder on the shadowed external storage, builds the
 * activities through setup so they are created and resumed, then checks views, started intents,
 * toasts, the shadow wallpaper and the files. Native graphics mode gives real pixels, so a colour
 * read back from a bitmap proves it came from the saved file.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Creation_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationActivityTest {
    /**
     * The folder that Creation_Activity lists; only save or a test creates it, so each test starts
     * without it.
     */
    private File folder;

    @Before
    public void storage() {
        // Marked mounted before each test so that external storage reads as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        folder = new File(Environment.getExternalStorageDirectory(), "Security");
    }

    /**
     * Each picture is 100 by 100 and one colour, so any pixel such as (50, 50) reads back that
     * colour; lossless PNG data keeps it exact even though the names end in .jpg.
     */
    private File save(String name, int color) throws Exception {
        // mkdirs does nothing when the folder exists, and a file of the same name is overwritten.
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Opens the share screen the way a grid tap does, with the absolute path under spath.
     */
    private SingleShare_Activity share(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleShare_Activity.class).putExtra("spath", file.getAbsolutePath());
        return Robolectric.buildActivity(SingleShare_Activity.class, intent).setup().get();
    }

    @Test
    public void listsEverySavedFileAndBackReturnsHome() throws Exception {
        File red = save("a_pixel.jpg", Color.RED);
        save("b_pixel.jpg", Color.BLUE);
        Creation_Activity activity = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // The cell is found through the red file's index in imagePaths, so the test holds whatever
        // order the files are listed in.
        View cell = grid.getAdapter().getView(activity.imagePaths.indexOf(red.getAbsolutePath()), null, grid);
        assertEquals(red.getAbsolutePath(), ((TextView) cell.findViewById(R.id.textView)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.imageView)).getDrawable());

        // Back must start MainActivity and finish this screen.
        activity.findViewById(R.id.icBack).performClick();
        assertEquals(MainActivity.class.getName(), MainActivityTest.nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingOrEmptyFolderGivesAnEmptyGrid() {
        Creation_Activity activity = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        // With no folder the grid gets no adapter at all, not an empty one.
        assertNull(((GridView) activity.findViewById(R.id.gridView)).getAdapter());
        folder.mkdirs();
        activity = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        // An empty folder behaves the same, and imagePaths stays empty.
        assertNull(((GridView) activity.findViewById(R.id.gridView)).getAdapter());
        assertTrue(activity.imagePaths.isEmpty());
    }

    @Test
    public void tapOpensTheImageOverItsBlurredCopy() throws Exception {
        File red = save("a_pixel.jpg", Color.RED);
        Creation_Activity activity = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        // A click with no view; only position 0 matters to the handler.
        grid.performItemClick(null, 0, 0);
        // The showing dialog means the delayed branch was taken, so the screen opens only after
        // the wait.
        assertTrue(activity.dialog.isShowing());
        // Advancing the main looper by 3000 ms runs the posted task that starts
        // SingleShare_Activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleShare_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(red.getAbsolutePath(), open.getStringExtra("spath"));

        SingleShare_Activity shown = share(red);
        Bitmap picture = ((BitmapDrawable) shown.singlePhoto.getDrawable()).getBitmap();
        assertEquals(Color.RED, picture.getPixel(50, 50));
        Bitmap blurred = ((BitmapDrawable) shown.blurLayout.getBackground()).getBitmap();
        // The background is a 40 px wide bitmap made from the 100 px picture, not the picture
        // itself.
        assertEquals(40, blurred.getWidth());
    }

    @Test
    public void wallpaperSharesDeleteAndBack() throws Exception {
        File red = save("a_pixel.jpg", Color.RED);
        SingleShare_Activity activity = share(red);

        activity.wpButton.performClick();
        // The shadow keeps the system wallpaper bitmap; red at (50, 50) shows that the saved file
        // was decoded and set.
        assertEquals(Color.RED, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(50, 50));

        activity.fbButton.performClick();
        // No Facebook app is registered, so the button reports that instead of sharing.
        assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast());
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(instagram);
        IntentFilter takesImages = new IntentFilter(Intent.ACTION_SEND, "image/*");
        // Implicit starts match only filters with the default category, so without it the
        // Instagram check would find nothing.
        takesImages.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(instagram, takesImages);
        activity.instaButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", sent.getPackage());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening the shared URI and comparing sizes shows that it serves the saved file itself.
        assertEquals(red.length(), activity.getContentResolver().openFileDescriptor(image, "r").getStatSize());

        activity.moreButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the plain ACTION_SEND as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Deleting removes the file and returns to Creation_Activity, whose fresh list is then
        // empty.
        activity.findViewById(R.id.icdelete).performClick();
        assertFalse(red.exists());
        assertEquals(Creation_Activity.class.getName(), MainActivityTest.nextScreen(activity));
        Creation_Activity list = Robolectric.buildActivity(Creation_Activity.class).setup().get();
        assertTrue(list.imagePaths.isEmpty());

        SingleShare_Activity again = share(save("b_pixel.jpg", Color.BLUE));
        // Back on a fresh share screen just finishes it.
        again.findViewById(R.id.icBack).performClick();
        assertTrue(again.isFinishing());
    }
}
