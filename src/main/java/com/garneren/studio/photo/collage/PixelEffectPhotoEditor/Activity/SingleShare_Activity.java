/*
 * Shows one saved photo at full size over a blurred, downscaled copy of itself, with a banner ad
 * that is requested only when a network connection exists. onCreate reads the image path from the
 * launching intent's "spath" extra and decodes it once. It hands that same bitmap both to the
 * photo view and to BlurHelper for the background. The back, delete and four share-style icons
 * each get a listener built with this activity. loadBannerAd keeps the ad view in adView so that
 * onDestroy can release it.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.R;

import unnamed.ActivityBase;
import unnamed.BackClickListener;
import unnamed.DeleteClickListener;
import unnamed.WallpaperClickListener;
import unnamed.FacebookClickListener;
import unnamed.InstagramClickListener;
import unnamed.MoreClickListener;
import unnamed.AdLoadListener;

public class SingleShare_Activity extends ActivityBase {
    public LinearLayout bannerLayout;
    public LinearLayout blurLayout;
    public ImageView fbButton;
    public String filePath;
    public ImageView instaButton;
    public AdView adView;
    public ImageView moreButton;
    public ImageView singlePhoto;
    public ImageView wpButton;

    /**
     * Returns false when getActiveNetworkInfo gives null (no active network) or when the active
     * network is neither connected nor connecting. onCreate uses the result to decide whether to
     * request an ad at all.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single__frame);
        this.bannerLayout = (LinearLayout) findViewById(R.id.baannnerbottom);

        // Without a network the banner container is set to GONE so it takes no space, loadBannerAd
        // never runs and adView stays null.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerLayout.setVisibility(View.VISIBLE);

        } else {
            bannerLayout.setVisibility(View.GONE);
        }
        this.wpButton = (ImageView) findViewById(R.id.wp);
        this.instaButton = (ImageView) findViewById(R.id.insta);
        this.fbButton = (ImageView) findViewById(R.id.fb);
        this.moreButton = (ImageView) findViewById(R.id.more);

        this.blurLayout = (LinearLayout) findViewById(R.id.blurview1);
        this.singlePhoto = (ImageView) findViewById(R.id.singlepic);
        // The launching intent must carry an "spath" extra naming a file that BitmapFactory can
        // decode, since the width and height logging below dereferences the decoded bitmap.
        this.filePath = getIntent().getExtras().getString("spath");
        Log.d("#path", this.filePath);
        Bitmap bitmap = BitmapFactory.decodeFile(this.filePath);
        Log.d("#width", String.valueOf(bitmap.getWidth()));
        Log.d("#height", String.valueOf(bitmap.getHeight()));
        this.singlePhoto.setImageBitmap(bitmap);
        // The blur works on a scaled copy, so the full-size bitmap shown in singlePhoto is left as
        // decoded.
        this.blurLayout.setBackground(new BitmapDrawable(getResources(), BlurHelper.blurBitmap(getApplicationContext(), bitmap)));
        findViewById(R.id.icBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.icdelete).setOnClickListener(new DeleteClickListener(this));
        this.wpButton.setOnClickListener(new WallpaperClickListener(this));
        this.fbButton.setOnClickListener(new FacebookClickListener(this));
        this.instaButton.setOnClickListener(new InstagramClickListener(this));
        this.moreButton.setOnClickListener(new MoreClickListener(this));
    }

    /** Downscales a bitmap and blurs it for use as a background. */
    private static class BlurHelper {
        /**
         * Scales by 0.4 with rounding, so 1000x750 becomes 400x300, then blurs that smaller image
         * with radius 7.5, which covers a wider area once the background is stretched over the
         * layout. Below API 17 the intrinsic block is skipped and the returned bitmap is the
         * unblurred downscaled copy. The RenderScript context is destroyed on both paths.
         */
        public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
            final float radius = 7.5f;
            int scaledWidth = Math.round(bitmap.getWidth() * 0.4f);
            int scaledHeight = Math.round(bitmap.getHeight() * 0.4f);
            Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            // The output bitmap is seeded from the scaled input so it has the same size and pixel
            // config as the allocation the blur writes into.
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
            RenderScript rs = RenderScript.create(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                theIntrinsic.setRadius(radius);
                Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
                Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                tmpOut.copyTo(outputBitmap);
                // Releases the native allocations and script that each blur makes.
                tmpIn.destroy();
                tmpOut.destroy();
                theIntrinsic.destroy();
            }
            rs.destroy();
            return outputBitmap;
        }
    }

    @Override
    public void onDestroy() {
        // adView is set only by loadBannerAd, which runs only when a network was found, so it can
        // be null here.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    public final void loadBannerAd() {
        // The placement id comes from the banner_fb string resource, and the ad goes into the
        // banner_container layout with a listener built from this activity.
        this.adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_90);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.setAdListener(new AdLoadListener(this));
        this.adView.loadAd();
    }

}
