/*
 * Lists every file in a folder named after the app at the root of external storage and shows each
 * one as a grid cell with its full path and an image loaded from that path. onCreate shows or
 * hides the banner area by network state, starts an interstitial load and then fills the grid.
 * gridView must be assigned before loadCreations runs, because that method sets the adapter on it.
 * imagePaths is one list shared by loadCreations and the adapters it builds, and onDestroy
 * releases both ads.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.R;

import java.io.File;
import java.util.ArrayList;

import lal.adhish.gifprogressbar.GifView;

import unnamed.ActivityBase;
import unnamed.BackButtonListener;
import unnamed.ItemClickListener;
import unnamed.BannerAdListener;
import unnamed.CreationInterstitialAdListener;

public class Creation_Activity extends ActivityBase {
    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * Returns the field as it stands, which is null until onCreate has called loadInterstitialAd.
     */
    public static InterstitialAd getInterstitialAd(Creation_Activity creation_activity) {
        return creation_activity.interstitialAd;
    }

    public ImageAdapter imageAdapter;
    public Uri uri;
    public GridView gridView;

    /**
     * Holds the result of the last listFiles call, in the order the file system gives, and is null
     * when the folder cannot be read.
     */
    public File[] fListFile;

    public AlertDialog dialog;

    public LinearLayout bannerContainer;



    public final void loadCreations() {
        File folder = new File(Environment
                .getExternalStorageDirectory(),getString(R.string.app_name));
        // Clearing first keeps a repeated call from adding each path twice; a missing folder, or
        // one that is not a directory, leaves the list empty.
        imagePaths.clear();
        if (folder.isDirectory()) {
            // Every entry is listed, not just images; the grid shows whatever files the folder
            // holds. listFiles gives null when the folder can't be read, which lists nothing.
            fListFile = folder.listFiles();
            // With three files the list ends with three paths; with none the body never runs, so
            // no adapter or click listener is set on the grid.
            for (int i = 0; fListFile != null && i < fListFile.length; i++) {
                imagePaths.add(fListFile[i].getAbsolutePath());
                // Every adapter built here holds the same imagePaths list, so the one left on the
                // grid after the loop sees every path.
                imageAdapter = new ImageAdapter(this, imagePaths);
                imageAdapter.notifyDataSetChanged();
                gridView.setAdapter(imageAdapter);
                gridView
                        .setOnItemClickListener(new ItemClickListener(this));
            }
        }
    }

    /**
     * Keeps the list it is given rather than a copy, so later changes to imagePaths show after the
     * next notifyDataSetChanged.
     */
    public class ImageAdapter extends BaseAdapter {
        public ArrayList<String> paths;
        public LayoutInflater mInflater;

        public ImageAdapter(Context context, ArrayList<String> arrayList) {
            this.paths = arrayList;
            this.mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return this.paths.size();
        }

        public Object getItem(int position) {
            return this.paths.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates grid_item only when the grid offers no recycled view, then fills the text and
         * image views with the path at this position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.grid_item, null);
            }
            // Writes the activity's shared uri field, so after a layout pass it holds the path of
            // the last cell bound, not of any chosen cell.
            uri = Uri.parse(this.paths.get(position));

            ((TextView) convertView.findViewById(R.id.textView))
                    .setText(this.paths.get(position));
            ((ImageView) convertView.findViewById(R.id.imageView))
                    .setImageURI(uri);
            return convertView;
        }
    }


    /**
     * The default handling runs first, then a fresh MainActivity is started and this screen
     * finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Creation_Activity.this,MainActivity.class));
        finish();

    }


    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my__creation);

        // Banner visibility is decided once, from the network state at creation; a later
        // connection does not show it.
        bannerContainer = findViewById(R.id.baannnerbottom);

        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerContainer.setVisibility(View.VISIBLE); // Ensure it's visible if there is a network
        } else {
            bannerContainer.setVisibility(View.GONE); // Hide if no network
        }

        loadInterstitialAd();

        this.gridView = (GridView) findViewById(R.id.gridView);
        findViewById(R.id.icBack).setOnClickListener(new BackButtonListener(this));
        loadCreations();
    }




    /**
     * Columns and a WHERE clause for a MediaStore image query; selection has one ? placeholder, so
     * a query using it needs exactly one argument, a bucket display name.
     */
    public String[] projection = new String[] { MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA };
    public String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            + " = ?";
    /**
     * Created at declaration so the list exists before onCreate calls loadCreations.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public ArrayList<String> selectedNames = new ArrayList<String>();




    /**
     * Null checks are needed because the banner is only built when the network was up at creation.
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


    /**
     * False when no network is active; otherwise true while it is connected or still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The 50 dp banner goes into banner_container, a separate view from the baannnerbottom area
     * whose visibility onCreate sets.
     */
    public final void loadBannerAd() {
        // Instantiate an AdView view
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd();

    }

    public final void loadInterstitialAd() {
        // Instantiate an InterstitialAd view
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

        // Set the AdListener
        interstitialAd.setAdListener(new CreationInterstitialAdListener(this));

        // Load the interstitial ad
        interstitialAd.loadAd();
    }



    /**
     * Back and outside touches cannot close this dialog, and it is kept in dialog so code holding
     * this activity can dismiss it later.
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

}
