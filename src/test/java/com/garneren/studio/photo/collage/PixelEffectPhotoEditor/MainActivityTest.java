/*
 * Robolectric tests for MainActivity: its four buttons, the permission request, the camera capture
 * through a file provider, the gallery pick, creations and rating. Before each test, the static
 * capturedBitmap is cleared and storage is mounted, because that static field outlives a single
 * test. start can grant permissions before the activity is built. Results are fed in with
 * receiveResult, and three seconds of looper time then let the ad delay pass. nextScreen reads
 * which screen opened, and it is shared with the crop and editor tests.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;


import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Creation_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Crop_Activity;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.MainActivity;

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
public class MainActivityTest {
    // What Android 13 and later grant: READ_MEDIA_IMAGES stands for storage, never WRITE_EXTERNAL_STORAGE.
    private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    @Before
    public void clear() {
        MainActivity.capturedBitmap = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private MainActivity start(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            // Permissions are granted before setup, because the activity checks them as it starts.
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Bitmap photo(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void waitForAd() {
        // idleFor moves the paused clock three seconds, so the delayed start of the next screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    /** The next screen of this app that was opened, skipping other apps' intents. */
    static String nextScreen(Activity activity) {
        // Each getNextStartedActivity call removes an intent. Intents with no component, such as
        // store or camera intents, are skipped, and the first explicit one is returned; null means
        // the queue has run out. Calling it twice therefore gives different answers.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void startShowsFourButtonsAndAsksForPermissions() {
        MainActivity activity = start(false);
        for (int id : new int[]{R.id.cam, R.id.gallery, R.id.creation, R.id.rate}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The application class must be YourApplication.
        assertTrue(activity.getApplication() instanceof YourApplication);
    }

    @Test
    public void cameraPhotoWrittenThroughProviderOpensCrop() throws Exception {
        MainActivity activity = start(true);
        activity.findViewById(R.id.cam).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's authority is the package name followed by a fixed suffix.
        assertEquals(activity.getPackageName() + ".my.package.name.provider", output.getAuthority());
        // Scoped storage lets the app write only its own folder, not the storage root.
        assertEquals(activity.getExternalFilesDir(null), activity.tempFile.getParentFile());
        // The test acts as the camera: it writes a red 40x30 PNG through the provider URI into the
        // app's temp file.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo(40, 30, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, so the app must read the photo from its temp file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        waitForAd();
        assertEquals(Crop_Activity.class.getName(), nextScreen(activity));
        assertEquals(40, MainActivity.capturedBitmap.getWidth());
        assertEquals(Color.RED, MainActivity.capturedBitmap.getPixel(5, 5));
        // ImageSaver keeps a PNG copy in Pictures.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp_photo.png");
        assertEquals(Color.RED, BitmapFactory.decodeFile(copy.getAbsolutePath()).getPixel(5, 5));
    }

    @Test
    public void captureThatLeftNoImageKeepsThePreviousPhoto() throws Exception {
        MainActivity activity = start(true);
        Bitmap previous = photo(10, 10, Color.GREEN);
        MainActivity.capturedBitmap = previous;
        // Deleting the temp file makes the capture return nothing to read. The old bitmap must
        // stay and Crop must still open.
        activity.tempFile.delete();
        activity.findViewById(R.id.cam).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        waitForAd();
        assertSame(previous, MainActivity.capturedBitmap);
        assertEquals(Crop_Activity.class.getName(), nextScreen(activity));
    }

    @Test
    public void galleryPickIsCopiedToTempFileAndOpensCrop() throws Exception {
        MainActivity activity = start(true);
        activity.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file sits in the cache dir and is returned as a file URI in the result's
        // data.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            photo(30, 50, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitForAd();
        assertEquals(Crop_Activity.class.getName(), nextScreen(activity));
        // Equal lengths show that the picked file was copied byte for byte into the temp file.
        assertEquals(picked.length(), activity.tempFile.length());
        assertEquals(Color.BLUE, MainActivity.capturedBitmap.getPixel(5, 5));
    }

    @Test
    public void creationsOpenCreationScreen() {
        MainActivity activity = start(true);
        activity.findViewById(R.id.creation).performClick();
        waitForAd();
        assertEquals(Creation_Activity.class.getName(), nextScreen(activity));
    }

    @Test
    public void rateOpensStorePageOfThisApp() {
        MainActivity activity = start(true);
        activity.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The first attempt uses the market scheme.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // Without a store app, the same page opens on the web.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Open");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.findViewById(R.id.rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void refusedPermissionOrCancelledPickOpensNothing() {
        MainActivity activity = start(false);
        activity.findViewById(R.id.cam).performClick();
        // Request code 1 with both permissions denied must give a toast and no camera intent.
        activity.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied..", ShadowToast.getTextOfLatestToast());
        // Drains every started intent and checks that none of them is a capture.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, next.getAction());
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick must start no screen and leave capturedBitmap null, as @Before set it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        waitForAd();
        assertNull(nextScreen(activity));
        assertNull(MainActivity.capturedBitmap);
    }
}
