/*
 * Shows MainActivity.capturedBitmap in a crop view locked to a square and lets the user turn it in
 * 90-degree steps. On apply, it writes the cropped square back into that same static field and
 * opens Editor_Activity. onCreate sets up the banner by network state, starts loading an
 * interstitial, then calls initViews, which loads the image and routes the five buttons to
 * onClick. Rotations build up in one Matrix and are always applied to the unrotated
 * capturedBitmap. Back key, back button and cancel all return to MainActivity.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import lal.adhish.gifprogressbar.GifView;

import unnamed.ApplyDelayRunnable;
import unnamed.CropBannerAdListener;
import unnamed.CropInterstitialAdListener;

public class Crop_Activity extends Activity implements View.OnClickListener {

    public AdView adView;
    public InterstitialAd interstitialAd;

    public LinearLayout bannerContainer;
    /**
     * Latest rotated copy shown in the crop view; rotating never changes capturedBitmap itself.
     */
    public Bitmap bitmap;
    /**
     * Running total of every rotation since initViews, starting from identity.
     */
    public Matrix matrix;
    public CropImageView cropImage;
    public ImageView backButton;


    public static InterstitialAd getInterstitialAd(Crop_Activity crop_activity) {
        return crop_activity.interstitialAd;
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void loadBannerAd() {
        // Instantiate an AdView view
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.setAdListener(new CropBannerAdListener(this));
        adView.loadAd();

    }

    /**
     * Requested whatever the network state, unlike the banner.
     */
    public final void loadInterstitialAd() {
        // Instantiate an InterstitialAd view
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

        // Set the AdListener
        interstitialAd.setAdListener(new CropInterstitialAdListener(this));

        // Load the interstitial ad
        interstitialAd.loadAd();
    }

    /**
     * Kept so the waiting dialog can be dismissed after it is shown.
     */
    public AlertDialog dialog;
    /**
     * Same non-cancelable dialog with a transparent window and the ad GIF as on the other screens.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class));
                finish();
    }


    /**
     * Dispatches on the tapped view's id; ids other than the five listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icApply:
                // Crops at once when no interstitial is loaded, or when the loaded one reports
                // itself invalidated; only a loaded, still valid ad takes the dialog path.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {

                        // The crop is read from the view, which holds the rotated bitmap, so it
                        // includes any rotation; the uncropped image is no longer held in the
                        // shared field after this.
                        MainActivity.capturedBitmap = this.cropImage.getCroppedImage();
                        startActivity(new Intent(Crop_Activity.this, Editor_Activity.class));


                    } else {
                        // On this path nothing here writes capturedBitmap; the dialog cannot be
                        // cancelled while the runnable waits 3000 ms.
                        showAdDialog();
                        new Handler().postDelayed(
                                new ApplyDelayRunnable(this),3000);
                    }
                } else {
                    MainActivity.capturedBitmap = this.cropImage.getCroppedImage();
                    startActivity(new Intent(Crop_Activity.this, Editor_Activity.class));

                }
                break;

            // Back button and cancel act the same: open MainActivity and finish.
            case R.id.icBack:
                startActivity(new Intent(Crop_Activity.this, MainActivity.class));
                finish();

                break;

            case R.id.icCancle:
                startActivity(new Intent(Crop_Activity.this, MainActivity.class));
                finish();

                break;
            case R.id.icLeft:
                // postRotate adds to the stored turn, so two right taps give 180 degrees and a
                // left then a right give 0. Each turn is rebuilt from the original full-size
                // image, so quality does not degrade over repeated taps. A 400x300 source at 90 or
                // 270 degrees yields a 300x400 bitmap, smoothed because filter is true.
                this.matrix.postRotate(-90.0f);
                bitmap = Bitmap.createBitmap(MainActivity.capturedBitmap, 0, 0,
                        MainActivity.capturedBitmap.getWidth(), MainActivity.capturedBitmap.getHeight(),
                        this.matrix, true);
                cropImage.setImageBitmap(bitmap);
                break;
            case R.id.icRight:
                this.matrix.postRotate(90.0f);
                bitmap = Bitmap.createBitmap(MainActivity.capturedBitmap, 0, 0,
                        MainActivity.capturedBitmap.getWidth(), MainActivity.capturedBitmap.getHeight(),
                        this.matrix, true);
                cropImage.setImageBitmap(bitmap);
                break;
        }
    }


    /**
     * setContentView must come before the banner lookup and initViews, since both find views by
     * id.
     */
    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop_);

        bannerContainer = findViewById(R.id.baannnerbottom);

        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerContainer.setVisibility(View.VISIBLE); // Ensure it's visible if there is a network
        } else {
            bannerContainer.setVisibility(View.GONE); // Hide if no network
        }

        loadInterstitialAd();
        initViews();
    }

    /**
     * The banner is null when the network was down at creation, hence the checks.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public ImageView leftButton, rightButton, applyButton, cancelButton;

    /**
     * capturedBitmap must already be set when this runs; it is shown as is, and the crop window is
     * fixed at 1:1, so every crop is square.
     */
    public final void initViews() {
        this.cropImage = (CropImageView) findViewById(R.id.cropImageView);
        this.leftButton = (ImageView) findViewById(R.id.icLeft);
        this.rightButton = (ImageView) findViewById(R.id.icRight);
        this.applyButton = (ImageView) findViewById(R.id.icApply);
        this.cancelButton = (ImageView) findViewById(R.id.icCancle);
        this.backButton = (ImageView) findViewById(R.id.icBack);
        // A fresh identity matrix, so rotation starts from the image as captured.
        this.matrix = new Matrix();
        this.cropImage.setImageBitmap(MainActivity.capturedBitmap);
        this.cropImage.setAspectRatio(1, 1);
        this.cropImage.setFixedAspectRatio(true);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.applyButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
    }
}
