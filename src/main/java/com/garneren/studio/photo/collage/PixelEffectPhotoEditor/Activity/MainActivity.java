/*
 * Home screen that gets a photo from the camera or the gallery, stores it in the static
 * capturedBitmap and opens Crop_Activity. If an interstitial is loaded and still valid, it first
 * shows a waiting dialog and posts a runnable that fires 3000 ms later. checkStoragePermissions
 * gates the actions: without both permissions it requests them, and an existing grant, or a grant
 * reported to onRequestPermissionsResult, leads to proceedAfterPermission, which acts on
 * pendingAction. Both pick paths pass through tempFile, one fixed file set in onCreate. The static
 * get and set helpers expose the ad fields and containers to objects holding this activity.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lal.adhish.gifprogressbar.GifView;

import unnamed.CameraClickListener;
import unnamed.GalleryClickListener;
import unnamed.CreationClickListener;
import unnamed.RateClickListener;
import unnamed.MainInterstitialDelayRunnable;
import unnamed.CropDelayRunnable;
import unnamed.GalleryCropDelayRunnable;
import unnamed.MainNativeAdListener;
import unnamed.PermissionRequester;
import unnamed.MainInterstitialAdListener;
import unnamed.ImageSaver;
import unnamed.SelfPermissionChecker;
import unnamed.FileProviderBase;
import unnamed.EmptyUri;

public class MainActivity extends Activity {

    /**
     * Distinct codes let onActivityResult tell a camera result from a gallery pick; both differ
     * from the permission request code 1.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int SELECT_FILE = 101;
    /**
     * Static, so the chosen image reaches Crop_Activity and Editor_Activity without intent extras;
     * the last value stored stays until replaced.
     */
    public static Bitmap capturedBitmap;
    public Uri outputfileuri;
    public ImageView rate, cam, gallery, creation;
    public AlertDialog dialog;
    public LinearLayout bottom;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;

    public LinearLayout topAdContainer;
    public LinearLayout bottomAdContainer;

    /**
     * Only proceedAfterPermission reads it, and nothing in this class assigns it after this line,
     * so it keeps the last value set.
     */
    public int pendingAction = 0; // 0: none, 1: camera, 2: gallery, 3: creation

    public Uri cameraUri;

    /**
     * The storage permission that the check and the request share. From Android 13 the storage
     * permissions are never granted, and READ_MEDIA_IMAGES stands for them.
     */
    private static final String STORAGE_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? android.Manifest.permission.READ_MEDIA_IMAGES : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Lets code holding only this activity start the permission check.
     */
    public static void startCheckStoragePermissions(MainActivity mainActivity) {
        mainActivity.checkStoragePermissions();
    }

    public static InterstitialAd getInterstitialAd(MainActivity mainActivity) {
        return mainActivity.interstitialAd;
    }

    public static NativeAd getNativeAd(MainActivity mainActivity) {
        return mainActivity.nativeAd;
    }

    public static LinearLayout getTopAdContainer(MainActivity mainActivity) {
        return mainActivity.topAdContainer;
    }

    public static LinearLayout getBottomAdContainer(MainActivity mainActivity) {
        return mainActivity.bottomAdContainer;
    }

    /**
     * Both setters store the layout and hand the same reference back, so a caller can assign and
     * use it in one expression.
     */
    public static LinearLayout setTopAdContainer(MainActivity mainActivity, LinearLayout layout) {
        mainActivity.topAdContainer = layout;
        return layout;
    }

    public static LinearLayout setBottomAdContainer(MainActivity mainActivity, LinearLayout layout) {
        mainActivity.bottomAdContainer = layout;
        return layout;
    }

    /**
     * Copies until read returns -1, writing only the bytes each read filled; a 2500-byte stream
     * typically goes out as 1024, 1024 and 452. Neither stream is closed here, so the caller owns
     * both.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * tempFile must be set before this runs, which onCreate does. Only ActivityNotFoundException
     * is caught, so with no camera app the tap does nothing.
     */
    public final void openCamera() {
        Uri imageUri;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            String status = Environment.getExternalStorageState();
            // With external storage mounted, the camera gets a content URI for tempFile, so the
            // photo lands in that file; otherwise EmptyUri.uri is passed instead.
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                // Use the FileProvider to get a content URI
                cameraUri = FileProviderBase.getUriForFile(
                        this,
                        getApplicationContext().getPackageName() + ".my.package.name.provider",
                        tempFile
                );
                imageUri = cameraUri;
            } else {
                imageUri = EmptyUri.uri;
            }

            outputfileuri = imageUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputfileuri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * The pick comes back to onActivityResult under SELECT_FILE; the log line only records
     * pendingAction.
     */
    public final void openGallery() {
        Log.e("#opengallery",String.valueOf(pendingAction));
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_FILE);
    }

    /**
     * Request code 1 must match onRequestPermissionsResult. Results come back in this order: index
     * 0 is STORAGE_PERMISSION, index 1 is CAMERA.
     */
    public final void requestStoragePermissions() {
        String[] permissions = new String[] {
                STORAGE_PERMISSION,
                android.Manifest.permission.CAMERA
        };

        PermissionRequester.requestPermissions(this, permissions, 1);

    }

    /**
     * Non-cancelable dialog with a transparent window and the ad GIF, kept in dialog so it can be
     * dismissed after the 3000 ms wait that follows each call.
     */
    public void showAdDialog() {
        // Create a dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View customLayout = inflater.inflate(R.layout.dialog_ad, null);

        builder.setView(customLayout);
        builder.setCancelable(false);

        // Initialize the GIF view
        GifView gifView = customLayout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);

        // Create and show the dialog
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();

    }




    /**
     * Values 1 to 3 pick the action; 0, the starting value, or any other value does nothing.
     */
    public final void proceedAfterPermission() {
        if (pendingAction == 1) {
            openCamera();
        } else if (pendingAction == 2) {
            openGallery();
        } else if (pendingAction == 3) {
            // Goes straight on when no interstitial is loaded or the loaded one is invalidated;
            // otherwise it shows the dialog and posts MainInterstitialDelayRunnable for 3000 ms.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                if (interstitialAd.isAdInvalidated()) {
                    startActivity(new Intent(MainActivity.this, Creation_Activity.class));
                } else {
                    showAdDialog();
                    new Handler().postDelayed(
                            new MainInterstitialDelayRunnable(this),3000);
                }
            } else {
                startActivity(new Intent(MainActivity.this, Creation_Activity.class));
            }
        }
    }

    /**
     * One fixed file name, so each capture or pick overwrites the previous one.
     */
    public File tempFile;

    /**
     * A cancelled or failed result does nothing. Both branches end in the same three-way ad choice
     * before Crop_Activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The camera wrote straight into tempFile through the URI given in openCamera;
                // this file URI is only logged.
                outputfileuri = Uri.fromFile(tempFile);
                Log.d("#uri", String.valueOf(outputfileuri));

                try {
                    // Quality 90, PNG and the public Pictures directory are set before save, whose
                    // result becomes capturedBitmap. If save throws IOException, capturedBitmap
                    // keeps its earlier value and the flow still moves on to cropping.
                    ImageSaver imageSaver = new ImageSaver(this);
                    imageSaver.setQuality(90);
                    imageSaver.setFormat(Bitmap.CompressFormat.PNG);
                    String extStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    imageSaver.setSavePath(extStorage);
                    MainActivity.capturedBitmap = imageSaver.save(tempFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        startActivity(new Intent(MainActivity.this, Crop_Activity.class));
                    } else {
                        showAdDialog();
                        new Handler().postDelayed(
                                new CropDelayRunnable(this),3000);
                    }
                } else {
                    startActivity(new Intent(MainActivity.this, Crop_Activity.class));
                }
            } else if (requestCode == SELECT_FILE && intent.getData() != null) {
                try {
                    // try-with-resources closes both streams even when the copy fails partway.
                    try (InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                        copyStream(inputStream, fileOutputStream);
                    }

                    // This decoded bitmap stays in capturedBitmap only if the save below throws
                    // IOException; a successful save replaces it.
                    MainActivity.capturedBitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    Log.d("#gallery", tempFile.getAbsolutePath());
                    try {
                        ImageSaver imageSaver = new ImageSaver(this);
                        imageSaver.setQuality(90);
                        imageSaver.setFormat(Bitmap.CompressFormat.PNG);
                        String extStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        imageSaver.setSavePath(extStorage);
                        MainActivity.capturedBitmap = imageSaver.save(tempFile);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Written the other way round from the camera branch, but it reaches the same
                    // three outcomes.
                    if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                        startActivity(new Intent(MainActivity.this, Crop_Activity.class));
                    } else
                    if (interstitialAd.isAdInvalidated()) {
                        startActivity(new Intent(MainActivity.this, Crop_Activity.class));
                    } else {
                        showAdDialog();
                        new Handler().postDelayed(
                                new GalleryCropDelayRunnable(this),3000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fullscreen is set before the content view. checkStoragePermissions runs before tempFile is
     * assigned; with pendingAction still 0, proceedAfterPermission does nothing, so tempFile is
     * not needed yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        bottom = findViewById(R.id.bottom);

        // The native ad and the bottom area depend on the network state at creation; the
        // interstitial loads either way.
        if (isNetworkAvailable()) {
            loadNativeAd();
            bottom.setVisibility(View.VISIBLE); // Ensure it's visible if there is a network
        } else {
            bottom.setVisibility(View.GONE); // Hide if no network
        }

        loadInterstitialAd();

        checkStoragePermissions();
        String status = Environment.getExternalStorageState();
        // tempFile sits in the app's own external files directory when that storage is mounted,
        // since scoped storage lets the app write nowhere else there; otherwise in the app's
        // private files directory.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            this.tempFile = new File(getExternalFilesDir(null), "temp_photo.jpg");
        } else {
            this.tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        rate = findViewById(R.id.rate);
        cam = findViewById(R.id.cam);
        cam.setOnClickListener(new CameraClickListener(this));
        gallery = findViewById(R.id.gallery);
        gallery.setOnClickListener(new GalleryClickListener(this));

        creation = findViewById(R.id.creation);
        creation.setOnClickListener(new CreationClickListener(this));

        rate.setOnClickListener(new RateClickListener(this));
        // Entry animations for the three action icons, each with its own rotation.
        YoYo.with(Techniques.RotateInDownLeft).playOn(cam);
        YoYo.with(Techniques.RotateIn).playOn(gallery);
        YoYo.with(Techniques.RotateInUpRight).playOn(creation);

        // The rate icon grows to 1.2 times its size in 310 ms, then shrinks back in another 310
        // ms, repeating without end.
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator pulseAnim = ObjectAnimator.ofPropertyValuesHolder(rate, holder1, holder2);
        pulseAnim.setDuration(310);
        pulseAnim.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnim.setRepeatMode(ObjectAnimator.REVERSE);
        pulseAnim.start();
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Each call builds a new ad and replaces the field.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * When called from onCreate, the network was up moments before, so the else branch hides
     * native_ad_container only if the state changed between the two checks.
     */
    public final void loadNativeAd() {
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);

        // Check internet connection
        if (isNetworkAvailable()) {
            // Built with the activity, while the interstitial uses the application context.
            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new MainNativeAdListener(this));
            nativeAd.loadAd();
        } else {
            // No internet connection, hide the ad view.
            nativeAdContainer.setVisibility(View.GONE);
        }

    }

    /**
     * The native ad is null when the network was down at creation, hence the checks.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * True only when both STORAGE_PERMISSION and CAMERA are granted.
     */
    public final boolean hasStoragePermissions() {
        int storagePermission = SelfPermissionChecker.checkPermission(this, STORAGE_PERMISSION);
        int cameraPermission = SelfPermissionChecker.checkPermission(this, android.Manifest.permission.CAMERA);
        if (storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    public final void checkStoragePermissions() {
        // From API 22 it checks and may request; at 21 and below it goes straight on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!hasStoragePermissions()) {
                requestStoragePermissions();
            } else {
                proceedAfterPermission();
            }
        } else {
            proceedAfterPermission();
        }
    }

    /**
     * Only request code 1 is handled. Storage and camera must both be granted; on denial nothing
     * runs and pendingAction keeps its value.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted..", Toast.LENGTH_SHORT).show();
                    proceedAfterPermission();
                } else {
                    Toast.makeText(this, "Permission Denied..", Toast.LENGTH_SHORT).show();
                }
                break;

            }
        }
    }


}
