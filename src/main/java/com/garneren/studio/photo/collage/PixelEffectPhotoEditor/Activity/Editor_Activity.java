/*
 * Runs the photo editing screen: the bitmap in MainActivity.capturedBitmap is shown under a style
 * overlay picked from a horizontal strip, and stickers, text, backgrounds and colours are added
 * through dialogs and listener classes that call back into this activity's public fields and
 * methods. onCreate inflates the layout, sets up the ads, then calls initViews, which connects the
 * toolbar buttons and colour labels to onClick. That handler shows or hides the bottom panels or
 * opens a dialog. The overlay can be rotated on a background task and faded by dragging across it,
 * and applyGradient recolours a bitmap from five colour slots. saveImage writes the whole
 * mainFrame to a JPEG, locks both sticker views and opens the share screen, either at once or
 * after an interstitial wait.
 */
package com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lal.adhish.gifprogressbar.GifView;

import unnamed.TextColorOkListener;
import unnamed.StickerClickListener;
import unnamed.FrameClickListener;
import unnamed.ColorPickerMode;
import unnamed.BackgroundPicker;
import unnamed.ColorDialogBuilder;
import unnamed.StickerItem;
import unnamed.TextColorListener;
import unnamed.ImageLoader;
import unnamed.FrameColorOkListener;
import unnamed.FrameColorChangeListener;
import unnamed.GradientPreviewListener;
import unnamed.FillImageColorChangeListener;
import unnamed.MediaScanListener;
import unnamed.AdDelayRunnable;
import unnamed.FontSelectListener;
import unnamed.AngleChangeListener;
import unnamed.TextColorChangeListener;
import unnamed.TextDialogCancelListener;
import unnamed.TextDialogOkListener;
import unnamed.BackgroundSelectListener;
import unnamed.BannerAdListener2;
import unnamed.InterstitialAdListener2;
import unnamed.EditorClickListener;
import unnamed.GradientPreviewListener2;
import unnamed.FillColorListener;
import unnamed.FillColorOkListener;
import unnamed.FillColorChangeListener;

public class Editor_Activity extends Activity implements View.OnClickListener, View.OnTouchListener {
    public static int clickCount = 0;
    /**
     * Holds 31 frame drawables in display order. FrameAdapter shows one strip item per entry, and
     * the adapter position passed to FrameClickListener is an index into this array, so reordering
     * entries changes which frame each position shows and selects.
     */
    public static Integer[] frameDrawables = new Integer[]{R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24, R.drawable.s25, R.drawable.s26, R.drawable.s17, R.drawable.s18, R.drawable.s19, R.drawable.s20, R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16, R.drawable.s27, R.drawable.s28, R.drawable.s29, R.drawable.s30, R.drawable.s31};
    /**
     * Static, so every instance shares these two sticker views. initViews assigns them. saveImage
     * locks them for the capture, and onResume or a failed save unlocks them.
     */
    public static StickerView stickerView;
    public static StickerView stickerViewSecond;
    public FrameAdapter frameAdapter;
    public ImageView styleImageView;
    public Drawable styleDrawable;
    public ProgressDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public AlertDialog adDialog;
    public LinearLayout bannerBottomContainer;
    public AdView bannerAdView;
    /**
     * Keeps the last result of rotateBitmap. RotateTask writes it from its background thread.
     */
    public Bitmap rotatedBitmap;
    public Bitmap previewBitmap;
    public IndicatorSeekBar angleSeekBar;
    public Bitmap styleBitmap;
    public boolean hasAdShown = false;
    /**
     * Stays null until set outside this file. The gradient colour panel opens only once it is
     * non-null.
     */
    public Bitmap selectedBitmap;
    /**
     * Passed unchanged to BackgroundPicker as its shape argument.
     */
    public int shapeType;
    /**
     * Overwritten by each applyGradient call with the width and height of its input bitmap. The
     * gradient's length and the rotation pivot are taken from these values.
     */
    public int canvasWidth;
    public int canvasHeight;
    /**
     * Last shader built by applyGradient, which is kept so the most recent gradient stays
     * reachable after the call.
     */
    public LinearGradient currentGradient;
    // Each slot starts at its panel colour, so a slot never picked keeps that colour.
    public int gradientColor1 = Color.parseColor("#F97C3C");
    public int gradientColor2 = Color.parseColor("#FDB54E");
    public int gradientColor3 = Color.parseColor("#64B678");
    public int gradientColor4 = Color.parseColor("#478AEA");
    public int gradientColor5 = Color.parseColor("#8446CC");
    /**
     * applyGradient never draws these five shaders. It only tests whether each is null to decide
     * whether slot N uses gradientColorN or its default colour.
     */
    public LinearGradient firstGradient;
    public LinearGradient secondGradient;
    public LinearGradient thirdGradient;
    public LinearGradient fourthGradient;
    public LinearGradient fifthGradient;
    public ImageView backgroundButton,textButton,emojiButton,saveButton,backButton,rotateButton;
    public ImageView gradientButton,styleButton;
    public GridView gridView;
    public FrameLayout mainFrame;
    public ImageView mainImageView;
    public RecyclerView styleRecycler;
    public RecyclerView stickerRecycler;
    public StickerAdapter stickerAdapter;
    /**
     * Opacity of the style overlay on the 0 to 255 drawable scale. onTouch sets it to half the
     * touch x, so it stays strictly between 40 and 255.
     */
    public float alphaValue = 240.0f;
    public int textColor = Color.BLACK;
    /**
     * Asset font names. FontSpinnerAdapter is built from this array, so spinner position N loads
     * fontFiles[N] and the two counts match.
     */
    public String[] fontFiles = new String[]{"ffont4.ttf", "ffont5.ttf", "ffont6.ttf", "ffont7.otf", "ffont8.otf", "ffont9.ttf", "ffont10.ttf", "ffont11.ttf", "ffont12.ttf", "ffont13.ttf"};
    public LinearLayout colorsLayout;
    public TextView fillColorText;
    public TextView strokeColorText;
    public TextView textColorText;
    public TextView frameColorText;
    public TextView fillImageColorText;
    /**
     * Rotation in degrees that applyGradient applies to the gradient. It starts at 0 and is not
     * changed anywhere in this file.
     */
    public int gradientAngle;
    public int colorIndex;
    public boolean isSaving = false;

    /**
     * Static bridge to rotateBitmap that RotateTask uses from its background thread.
     */
    public static Bitmap rotateImage(Editor_Activity activity, Bitmap bitmap) {
        return activity.rotateBitmap(bitmap);
    }

    /**
     * Static accessor for the interstitial. The field is null only before onCreate has called
     * initInterstitialAd.
     */
    public static InterstitialAd getInterstitialAd(Editor_Activity activity) {
        return activity.interstitialAd;
    }

    // Rotates the bitmap by 90 degrees
    public final Bitmap rotateBitmap(Bitmap bitmap) {
        // createBitmap with a 90 degree matrix returns a new bitmap with width and height swapped,
        // for example 400x300 becomes 300x400. The true flag filters the pixels during the
        // transform. The source bitmap is left untouched.
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * Gives every font row the same label text, "Square Emoji", drawn in the typeface at that
     * position, so the row labels differ only in font.
     */
    private class FontSpinnerAdapter extends ArrayAdapter<String> {
        public FontSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * Inflates a new row on each call and ignores the recyclable view. It loads the font from
         * assets every time, so the asset named at fontFiles[position] must exist.
         */
        public View createSpinnerView(int position, View recyclableView, ViewGroup parent) {
            View row = Editor_Activity.this.getLayoutInflater().inflate(R.layout.spinner_row, parent, false);
            TextView label = (TextView) row.findViewById(R.id.textView1);
            label.setText("Square Emoji");
            label.setTypeface(Typeface.createFromAsset(Editor_Activity.this.getAssets(), Editor_Activity.this.fontFiles[position]));
            return row;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The dropdown list and the closed spinner share one row builder, so they look alike.
            return createSpinnerView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createSpinnerView(position, convertView, parent);
        }
    }

    /**
     * Strip of frame thumbnails that has one item per frameDrawables entry.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

        /**
         * The listener argument is ignored and construction goes to the no-argument form.
         * initViews passes null here.
         */
        public FrameAdapter(AngleChangeListener listener) {
            this();
        }

        public FrameAdapter() {
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView frameImage;

            public FrameViewHolder(View itemView) {
                super(itemView);
                this.frameImage = (ImageView) itemView.findViewById(R.id.img_frame_1);
            }
        }

        @Override
        public int getItemCount() {
            return Editor_Activity.frameDrawables.length;
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflating with a null parent means the item root's layout_ attributes get no parent
            // to apply against, so RecyclerView sizes each item with its own defaults.
            return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frame_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(FrameViewHolder frameViewHolder, int position) {
            ImageLoader.with(Editor_Activity.this).load(Editor_Activity.frameDrawables[position]).into(frameViewHolder.frameImage);
            // Each bind attaches a new listener that carries the current position, so a recycled
            // holder never keeps the position of an earlier item.
            frameViewHolder.frameImage.setOnClickListener(new FrameClickListener(this, position));
        }
    }

    /**
     * Stores the list it is given by reference, so item count and contents follow that list.
     * initViews builds it once.
     */
    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        public ArrayList<StickerItem> stickers;

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView stickerImage;

            public StickerViewHolder(View itemView) {
                super(itemView);
                this.stickerImage = (ImageView) itemView.findViewById(R.id.img_frame_1);
            }
        }

        @Override
        public int getItemCount() {
            return this.stickers.size();
        }

        public StickerAdapter(ArrayList<StickerItem> stickers) {
            this.stickers = stickers;
        }

        @Override
        public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new StickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frame_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(StickerViewHolder stickerViewHolder, int position) {
            Log.d("#StickerId", String.valueOf(this.stickers.get(position).drawableId));
            // Loads the sticker's drawable id into the thumbnail. The click listener below
            // receives this adapter and the position to resolve the same entry.
            ImageLoader.with(Editor_Activity.this).load(this.stickers.get(position).drawableId).into(stickerViewHolder.stickerImage);
            stickerViewHolder.stickerImage.setOnClickListener(new StickerClickListener(this, position));
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around the rotation in doInBackground.
     * The spinner dialog is shown before the work starts and dismissed once the rotated bitmap is
     * set on the overlay.
     */
    class RotateTask extends AsyncTask<String, String, Bitmap> {
        public Bitmap sourceBitmap;

        public RotateTask(Bitmap bitmap) {
            sourceBitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in a field so onPostExecute can dismiss it. Because it is
            // cancelable, the user can close it early, but the task still runs and sets the
            // result.
            Editor_Activity.this.loadingDialog = new ProgressDialog(Editor_Activity.this);
            Editor_Activity.this.loadingDialog.setMessage("Loading...");
            Editor_Activity.this.loadingDialog.setIndeterminate(false);
            Editor_Activity.this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Editor_Activity.this.loadingDialog.setCancelable(true);
            Editor_Activity.this.loadingDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... params) {

            Editor_Activity editorActivity = Editor_Activity.this;
            // Rotates the activity's styleBitmap. onClick assigns that field to the same bitmap it
            // passes to the constructor just before execute.
            return rotateImage(editorActivity, editorActivity.styleBitmap);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            Editor_Activity.this.loadingDialog.dismiss();
            // The overlay now shows the rotated copy. Each press reads the overlay's current
            // bitmap again, so four presses bring it back to its starting orientation.
            Editor_Activity.this.styleImageView.setImageBitmap(result);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * setContentView must come first so the findViewById calls in the ad setup and initViews can
     * find their views. The banner is created only when a network is present, but the interstitial
     * always starts loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_);

        bannerBottomContainer = (LinearLayout) findViewById(R.id.baannnerbottom);

        if (isNetworkAvailable()) {
            initBannerAd();
            bannerBottomContainer.setVisibility(View.VISIBLE);
        } else {
            bannerBottomContainer.setVisibility(View.GONE);
        }

        initInterstitialAd();
        initViews();
    }

    @Override
    public void onDestroy() {
        // The null checks cover a banner that was never created because no network was available
        // at start.
        if (bannerAdView != null)
            bannerAdView.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks the sticker views that saveImage locked. This lets editing resume after the user
        // comes back from the share screen. It relies on onCreate having already assigned the
        // static views.
        stickerView.setLocked(false);
        stickerViewSecond.setLocked(false);
    }

    // Load banner ad
    public final void initBannerAd() {
        // Creates a 50dp banner from the application context and the placement id in resources,
        // then adds it to the banner container before loading.
        bannerAdView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new BannerAdListener2(this));
        bannerAdView.loadAd();
    }

    // Load interstitial ad
    public final void initInterstitialAd() {
        // Loading is asynchronous. saveImage later checks isAdLoaded and isAdInvalidated to decide
        // whether to show this ad.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener2(this));
        interstitialAd.loadAd();
    }

    public final void saveImage() {
        // Both sticker views are locked before the capture. After a successful save they stay
        // locked until onResume.
        stickerView.setLocked(true);
        stickerViewSecond.setLocked(true);

        mainFrame.setDrawingCacheEnabled(true);
        // The drawing cache is a bitmap of the frame with its image, overlay and stickers as
        // currently drawn. If the frame has no size the cache is null, and the compress call then
        // throws into the catch below.
        Bitmap imBitmap = mainFrame.getDrawingCache();
        try {
            // The output folder is named after the app and sits at the external storage root. The
            // result of mkdirs is not checked, so a folder that can't be made surfaces when the
            // stream is opened.
            File mainDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
            if (!mainDir.exists()) mainDir.mkdirs();
            // The name is the day, month and year digits, an underscore, the hour, minute and
            // second digits, then "_pixel.jpg". Two saves in the same second produce the same
            // name, and the second write overwrites the first file.
            String fileName = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + "_pixel.jpg";
            File imgFile = new File(mainDir.getAbsolutePath() + "/" + fileName);
            Log.e("path...", "" + imgFile.getAbsolutePath());
            // try-with-resources closes the stream even if compress throws. Quality 100 is the
            // highest JPEG setting.
            try (FileOutputStream fos = new FileOutputStream(imgFile)) {
                imBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            // Asks the media scanner to index the new file so gallery apps can list it.
            // MediaScanListener receives the scan callback.
            MediaScannerConnection.scanFile(this, new String[]{imgFile.toString()}, null,
                    new MediaScanListener(this));
            // The cache bitmap belongs to the view, so the cache is switched off only after the
            // write has finished.
            this.mainFrame.setDrawingCacheEnabled(false);

            // A loaded, still valid interstitial is preceded by the waiting dialog, and
            // AdDelayRunnable takes over after 3000 ms with the folder and file name. In every
            // other case SingleShare_Activity opens at once with the full path.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                if (interstitialAd.isAdInvalidated()) {
                    Intent intent = new Intent(Editor_Activity.this, SingleShare_Activity.class);
                    intent.putExtra("spath", mainDir.getAbsolutePath() + "/" + fileName);
                    startActivity(intent);
                } else {
                    showAdDialog();
                    // new Handler() binds to the looper of the calling thread, here the UI thread,
                    // so the delayed runnable runs there.
                    new Handler().postDelayed(new AdDelayRunnable(this, mainDir, fileName), 3000L);
                }
            } else {
                Intent intent = new Intent(Editor_Activity.this, SingleShare_Activity.class);
                intent.putExtra("spath", mainDir.getAbsolutePath() + "/" + fileName);
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure here, such as the folder, stream or write, opens no screen: the editor
            // is left as before the save and the user is told.
            try {
                // Printing the stack trace sits in its own try so that the cleanup lines below
                // still run.
                e.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
            // Undoes the capture state: the cache is switched off and both sticker views are
            // unlocked so editing can go on.
            this.mainFrame.setDrawingCacheEnabled(false);
            stickerView.setLocked(false);
            stickerViewSecond.setLocked(false);
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a dialog that the user can't cancel, showing the GIF from R.mipmap.ad. It is kept in
     * adDialog so other code can close it, since back presses and outside taps do not.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(view);
        builder.setCancelable(false);
        GifView gifView = (GifView) view.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        adDialog = builder.create();
        // A transparent window background leaves only the inflated layout visible.
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    public final void showBackgroundDialog() {
        // Passes shapeType and false to the picker. BackgroundSelectListener handles the user's
        // choice.
        BackgroundPicker backgroundPicker = new BackgroundPicker(this, shapeType, false,
                new BackgroundSelectListener(this));
        backgroundPicker.show();
    }

    /**
     * Opens a text entry dialog with a font spinner and a colour bar. Because it is not
     * cancelable, only the cancel and OK listeners, which both receive this dialog, can close it.
     * The OK listener also gets the EditText to read the text.
     */
    public final void showTextDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setContentView must come before the findViewById calls on the dialog, or they would
        // return null.
        dialog.setContentView(R.layout.text_custom_dialog);
        dialog.setCancelable(false);
        final EditText editText = (EditText) dialog.findViewById(R.id.et_view);
        dialog.setTitle("Text Appearance");
        dialog.show();
        Spinner spinnerFont = (Spinner) dialog.findViewById(R.id.spinner_text_style);
        ColorSeekBar colorSeekBar = (ColorSeekBar) dialog.findViewById(R.id.ibtn_color_text);
        spinnerFont.setAdapter(new FontSpinnerAdapter(this, R.layout.spinner_row, fontFiles));
        // FontSelectListener receives the EditText, so picking a font restyles the text being
        // typed.
        spinnerFont.setOnItemSelectedListener(new FontSelectListener(this, editText));
        // The colour bar has 100 positions and starts at position 10. The alpha bar is shown and
        // starts at position 200. Its colour seeds come from the material_colors array.
        colorSeekBar.setMaxPosition(100);
        colorSeekBar.setColorSeeds(R.array.material_colors);
        colorSeekBar.setColorBarPosition(10);
        colorSeekBar.setAlphaBarPosition(200);
        colorSeekBar.setShowAlphaBar(true);
        colorSeekBar.setBarHeight(5.0f);
        colorSeekBar.setThumbHeight(30.0f);
        colorSeekBar.setBarMargin(10.0f);
        // TextColorChangeListener gets the EditText and the bar so the typed text can follow the
        // chosen colour.
        colorSeekBar.setOnColorChangeListener(new TextColorChangeListener(this, editText, colorSeekBar));
        ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(
                new TextDialogCancelListener(this, dialog));
        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(
                new TextDialogOkListener(this, editText, dialog));
    }

    @Override
    public void onClick(View view) {
        // The five colour label cases each open a flower-mode picker with 12 columns and differ
        // only in their colour and OK listeners. The toolbar cases show at most one bottom panel
        // and hide the others. Every case returns right away.
        switch (view.getId()) {
            case R.id.fcolor:
                ColorDialogBuilder builder = ColorDialogBuilder.newBuilder(this);
                builder.setTitle("Choose color");
                builder.setColorPickerMode(ColorPickerMode.Mode.FLOWER);
                builder.setColumns(12);
                builder.setColorListener(new FillColorListener(this));
                builder.setPositiveButton("ok", new GradientPreviewListener2(this));
                builder.setNegativeButton("cancel", new EditorClickListener(this));
                builder.build().show();
                return;
            case R.id.scolor:
                ColorDialogBuilder builder2 = ColorDialogBuilder.newBuilder(this);
                builder2.setTitle("Choose color");
                builder2.setColorPickerMode(ColorPickerMode.Mode.FLOWER);
                builder2.setColumns(12);
                builder2.setColorListener(new FillColorChangeListener(this));
                builder2.setPositiveButton("ok", new FillColorOkListener(this));
                builder2.setNegativeButton("cancel", new EditorClickListener(this));
                builder2.build().show();
                return;
            case R.id.tcolor:
                ColorDialogBuilder builder3 = ColorDialogBuilder.newBuilder(this);
                builder3.setTitle("Choose color");
                builder3.setColorPickerMode(ColorPickerMode.Mode.FLOWER);
                builder3.setColumns(12);
                builder3.setColorListener(new TextColorListener(this));
                builder3.setPositiveButton("ok", new TextColorOkListener(this));
                builder3.setNegativeButton("cancel", new EditorClickListener(this));
                builder3.build().show();
                return;
            case R.id.frcolor:
                ColorDialogBuilder builder4 = ColorDialogBuilder.newBuilder(this);
                builder4.setTitle("Choose color");
                builder4.setColorPickerMode(ColorPickerMode.Mode.FLOWER);
                builder4.setColumns(12);
                builder4.setColorListener(new FrameColorChangeListener(this));
                builder4.setPositiveButton("ok", new FrameColorOkListener(this));
                builder4.setNegativeButton("cancel", new EditorClickListener(this));
                builder4.build().show();
                return;
            case R.id.ficolor:
                ColorDialogBuilder builder5 = ColorDialogBuilder.newBuilder(this);
                builder5.setTitle("Choose color");
                builder5.setColorPickerMode(ColorPickerMode.Mode.FLOWER);
                builder5.setColumns(12);
                builder5.setColorListener(new FillImageColorChangeListener(this));
                builder5.setPositiveButton("ok", new GradientPreviewListener(this));
                builder5.setNegativeButton("cancel", new EditorClickListener(this));
                builder5.build().show();
                return;
            case R.id.icBack:
                finish();
                return;
            case R.id.icBkground:
                // Hides every bottom panel before opening the background picker, so no strip is
                // left over the dialog.
                styleRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                colorsLayout.setVisibility(View.GONE);
                showBackgroundDialog();
                return;
            case R.id.icEmoji:
                styleRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                colorsLayout.setVisibility(View.GONE);
                return;
            case R.id.icSave:
                // Only the grid is hidden before saving. The other panels are outside the captured
                // mainFrame or stay as they were.
                gridView.setVisibility(View.GONE);
                saveImage();
                return;
            case R.id.icStyle:
                styleRecycler.setVisibility(View.VISIBLE);
                stickerRecycler.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                colorsLayout.setVisibility(View.GONE);
                return;
            case R.id.icText:
                styleRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                colorsLayout.setVisibility(View.GONE);
                showTextDialog();
                return;
            case R.id.icgradient:
                styleRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                // The gradient colour panel needs a selected pixel bitmap. Without one the panel
                // stays hidden and a toast is shown.
                if (selectedBitmap != null) {
                    colorsLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Toast.makeText(this, "First Select Pixcel", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.icrotate:
                styleRecycler.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                colorsLayout.setVisibility(View.GONE);
                // The cast requires the overlay to hold a BitmapDrawable, which is what
                // setImageBitmap produces.
                BitmapDrawable bdrawable = (BitmapDrawable) styleImageView.getDrawable();
                styleBitmap = bdrawable.getBitmap();
                // The current overlay bitmap is passed to RotateTask and also stored in
                // styleBitmap, which the task reads.
                new RotateTask(styleBitmap).execute();
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only touches with x strictly between 80 and 510 pixels change opacity. Alpha is x times
        // 0.5, so x = 300 gives 150, and the band maps to values just above 40 up to just below
        // 255.
        if (event.getX() > 80.0f && event.getX() < 510.0f) {
            alphaValue = event.getX() * 0.5f;
            Drawable drawable = styleImageView.getDrawable();
            drawable.setAlpha((int) alphaValue);
            styleImageView.setImageDrawable(drawable);
        }
        // Returning true consumes every touch on the overlay, including those outside the band, so
        // the whole gesture goes to this listener.
        return true;
    }

    /**
     * Looks up every view, fills the two strips, shows the captured bitmap and attaches listeners.
     * onCreate calls it after the ad setup, and it must run before any onClick, onTouch or
     * onResume use of these fields.
     */
    public final void initViews() {
        styleButton = (ImageView) findViewById(R.id.icStyle);
        backgroundButton = (ImageView) findViewById(R.id.icBkground);
        emojiButton = (ImageView) findViewById(R.id.icEmoji);
        textButton = (ImageView) findViewById(R.id.icText);
        saveButton = (ImageView) findViewById(R.id.icSave);
        backButton = (ImageView) findViewById(R.id.icBack);
        rotateButton = (ImageView) findViewById(R.id.icrotate);
        gradientButton = (ImageView) findViewById(R.id.icgradient);
        angleSeekBar = (IndicatorSeekBar) findViewById(R.id.angle);
        fillColorText = (TextView) findViewById(R.id.fcolor);
        strokeColorText = (TextView) findViewById(R.id.scolor);
        textColorText = (TextView) findViewById(R.id.tcolor);
        frameColorText = (TextView) findViewById(R.id.frcolor);
        fillImageColorText = (TextView) findViewById(R.id.ficolor);
        colorsLayout = (LinearLayout) findViewById(R.id.colors);

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        stickerViewSecond = (StickerView) findViewById(R.id.sticker_view1);

        mainImageView = (ImageView) findViewById(R.id.mainImag);
        styleImageView = (ImageView) findViewById(R.id.styleImag);

        styleRecycler = (RecyclerView) findViewById(R.id.recyclerStyles);
        stickerRecycler = (RecyclerView) findViewById(R.id.recyclerSticker);
        gridView = (GridView) findViewById(R.id.gridView);
        mainFrame = (FrameLayout) findViewById(R.id.mainFrame);

        // null is accepted because the listener argument is ignored.
        frameAdapter = new FrameAdapter(null);
        // false keeps items in left-to-right order.
        styleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styleRecycler.setAdapter(frameAdapter);

        // The list holds 49 entries. c11 is added twice, so it appears twice in the strip. The
        // second constructor argument is 10 for every entry.
        ArrayList<StickerItem> stickerItems = new ArrayList<>();
        stickerItems.add(new StickerItem(R.drawable.c1, 10));
        stickerItems.add(new StickerItem(R.drawable.c2, 10));
        stickerItems.add(new StickerItem(R.drawable.c3, 10));
        stickerItems.add(new StickerItem(R.drawable.c4, 10));
        stickerItems.add(new StickerItem(R.drawable.c5, 10));
        stickerItems.add(new StickerItem(R.drawable.c6, 10));
        stickerItems.add(new StickerItem(R.drawable.c7, 10));
        stickerItems.add(new StickerItem(R.drawable.c8, 10));
        stickerItems.add(new StickerItem(R.drawable.c9, 10));
        stickerItems.add(new StickerItem(R.drawable.c10, 10));
        stickerItems.add(new StickerItem(R.drawable.c11, 10));
        stickerItems.add(new StickerItem(R.drawable.c12, 10));
        stickerItems.add(new StickerItem(R.drawable.c13, 10));
        stickerItems.add(new StickerItem(R.drawable.c14, 10));
        stickerItems.add(new StickerItem(R.drawable.c15, 10));
        stickerItems.add(new StickerItem(R.drawable.c16, 10));
        stickerItems.add(new StickerItem(R.drawable.c17, 10));
        stickerItems.add(new StickerItem(R.drawable.c18, 10));
        stickerItems.add(new StickerItem(R.drawable.c19, 10));
        stickerItems.add(new StickerItem(R.drawable.c20, 10));
        stickerItems.add(new StickerItem(R.drawable.c21, 10));
        stickerItems.add(new StickerItem(R.drawable.c11, 10));
        stickerItems.add(new StickerItem(R.drawable.c24, 10));
        stickerItems.add(new StickerItem(R.drawable.c25, 10));
        stickerItems.add(new StickerItem(R.drawable.c26, 10));
        stickerItems.add(new StickerItem(R.drawable.c27, 10));
        stickerItems.add(new StickerItem(R.drawable.c28, 10));
        stickerItems.add(new StickerItem(R.drawable.c29, 10));
        stickerItems.add(new StickerItem(R.drawable.c30, 10));
        stickerItems.add(new StickerItem(R.drawable.c31, 10));
        stickerItems.add(new StickerItem(R.drawable.c32, 10));
        stickerItems.add(new StickerItem(R.drawable.c34, 10));
        stickerItems.add(new StickerItem(R.drawable.c35, 10));
        stickerItems.add(new StickerItem(R.drawable.c36, 10));
        stickerItems.add(new StickerItem(R.drawable.c37, 10));
        stickerItems.add(new StickerItem(R.drawable.c38, 10));
        stickerItems.add(new StickerItem(R.drawable.c39, 10));
        stickerItems.add(new StickerItem(R.drawable.c40, 10));
        stickerItems.add(new StickerItem(R.drawable.c41, 10));
        stickerItems.add(new StickerItem(R.drawable.c42, 10));
        stickerItems.add(new StickerItem(R.drawable.c44, 10));
        stickerItems.add(new StickerItem(R.drawable.c45, 10));
        stickerItems.add(new StickerItem(R.drawable.c46, 10));
        stickerItems.add(new StickerItem(R.drawable.c47, 10));
        stickerItems.add(new StickerItem(R.drawable.c48, 10));
        stickerItems.add(new StickerItem(R.drawable.c49, 10));
        stickerItems.add(new StickerItem(R.drawable.c50, 10));
        stickerItems.add(new StickerItem(R.drawable.c51, 10));
        stickerItems.add(new StickerItem(R.drawable.c52, 10));

        this.stickerAdapter = new StickerAdapter(stickerItems);
        this.stickerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.stickerRecycler.setAdapter(this.stickerAdapter);
        // Reads the static bitmap that MainActivity holds. If it is null, setImageBitmap leaves
        // the main image empty.
        this.mainImageView.setImageBitmap(MainActivity.capturedBitmap);

        styleButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The overlay gets the touch listener that drives opacity, and the buttons and colour
        // labels share onClick.
        styleImageView.setOnTouchListener(this);
        rotateButton.setOnClickListener(this);
        gradientButton.setOnClickListener(this);
        fillColorText.setOnClickListener(this);
        strokeColorText.setOnClickListener(this);
        textColorText.setOnClickListener(this);
        frameColorText.setOnClickListener(this);
        fillImageColorText.setOnClickListener(this);
        // The angle bar covers 0 to 360 and starts at 45. AngleChangeListener receives its
        // changes.
        angleSeekBar.setMax(360.0f);
        angleSeekBar.setProgress(45.0f);
        angleSeekBar.setOnSeekChangeListener(new AngleChangeListener(this));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network. A network that is still connecting counts
        // as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns a new ARGB_8888 copy of the bitmap in which every visible pixel is recoloured by a
     * five-colour vertical gradient, while the input bitmap is left untouched. The gradient runs
     * from y 0 to the bitmap height with the colours evenly spaced, because the positions array is
     * null. It is rotated by gradientAngle about the bottom-right corner.
     */
    public Bitmap applyGradient(Bitmap bitmap) {
        this.canvasWidth = bitmap.getWidth();
        this.canvasHeight = bitmap.getHeight();
        // ARGB_8888 keeps an alpha channel, which the SRC_IN drawing below needs in order to know
        // where pixels exist.
        Bitmap gradBitmap = Bitmap.createBitmap(this.canvasWidth, this.canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gradBitmap);
        // Copies the source first so its alpha outlines the shape that the gradient fills.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        Matrix matrix;
        // When all five slot shaders are null, the default panel colours are used. Flow then
        // continues into the else branch below, which skips its inner block and draws once more
        // with this same shader, leaving the same result.
        if ((this.firstGradient == null && this.secondGradient == null && this.thirdGradient == null && this.fourthGradient == null) && this.fifthGradient == null) {
            Log.e("#null", "null");
            this.currentGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.canvasHeight, new int[]{Color.parseColor("#F97C3C"), Color.parseColor("#FDB54E"), Color.parseColor("#64B678"), Color.parseColor("#478AEA"), Color.parseColor("#8446CC")}, null, Shader.TileMode.CLAMP);
            matrix = new Matrix();
            // Rotates about the point (width, height). For a 200x100 bitmap at 90 degrees the
            // pivot is (200, 100). CLAMP repeats the end colours past the gradient's ends, which
            // fills any area the rotation uncovers.
            matrix.setRotate(this.gradientAngle, this.canvasWidth, this.canvasHeight);
            this.currentGradient.setLocalMatrix(matrix);
            paint.setShader(this.currentGradient);
            // SRC_IN keeps the destination alpha and takes colour from the gradient. Transparent
            // pixels stay transparent, and opaque ones take the gradient colour at their position.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0.0f, 0.0f, this.canvasWidth, this.canvasHeight, paint);
        }
        // When all five shaders are non-null, all five chosen colours are used.
        if (this.firstGradient != null && this.secondGradient != null && this.thirdGradient != null && this.fourthGradient != null && this.fifthGradient != null) {
            Log.e("#sha2OR", String.valueOf(this.gradientColor2));
            this.currentGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.canvasHeight, new int[]{this.gradientColor1, this.gradientColor2, this.gradientColor3, this.gradientColor4, this.gradientColor5}, null, Shader.TileMode.CLAMP);
            matrix = new Matrix();
            matrix.setRotate(this.gradientAngle, this.canvasWidth, this.canvasHeight);
            this.currentGradient.setLocalMatrix(matrix);
            paint.setShader(this.currentGradient);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0.0f, 0.0f, this.canvasWidth, this.canvasHeight, paint);
        } else {
            // In the mixed case the ifs run in order, and each one replaces currentGradient. The
            // last null slot wins. For example, with slots 1 and 4 null, only slot 4 is forced to
            // its default, and slot 1 uses gradientColor1.
            if (!(this.firstGradient == null && this.secondGradient == null && this.thirdGradient == null && this.fourthGradient == null && this.fifthGradient == null)) {
                Log.e("#1", String.valueOf(this.secondGradient));
                if (this.firstGradient == null) {
                    this.currentGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.canvasHeight, new int[]{Color.parseColor("#F97C3C"), this.gradientColor2, this.gradientColor3, this.gradientColor4, this.gradientColor5}, null, Shader.TileMode.CLAMP);
                }
                if (this.secondGradient == null) {
                    this.currentGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.canvasHeight, new int[]{this.gradientColor1, Color.parseColor("#FDB54E"), this.gradientColor3, this.gradientColor4, this.gradientColor5}, null, Shader.TileMode.CLAMP);
                }
                if (this.thirdGradient == null) {
                    this.currentGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.canvasHeight, new int[]{this.gradientColor1, this.gradientColor2, Color.parseColor("#64B678"), this.gradientColor4, this.gradientColor5}, null, Shader.TileMode.CLAMP);
                }
                if (this.fourthGradient == null) {
                    this.currentGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.canvasHeight, new int[]{this.gradientColor1, this.gradientColor2, this.gradientColor3, Color.parseColor("#478AEA"), this.gradientColor5}, null, Shader.TileMode.CLAMP);
                }
                if (this.fifthGradient == null) {
                    this.currentGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.canvasHeight, new int[]{this.gradientColor1, this.gradientColor2, this.gradientColor3, this.gradientColor4, Color.parseColor("#8446CC")}, null, Shader.TileMode.CLAMP);
                }
            }
            // This rotation and draw serve both the mixed case and the all-null case above.
            matrix = new Matrix();
            matrix.setRotate(this.gradientAngle, this.canvasWidth, this.canvasHeight);
            this.currentGradient.setLocalMatrix(matrix);
            paint.setShader(this.currentGradient);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0.0f, 0.0f, this.canvasWidth, this.canvasHeight, paint);
        }
        return gradBitmap;
    }
}
