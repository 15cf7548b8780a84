/*
 * Renders a gradient preview over the activity's selectedBitmap once colors are chosen. It copies
 * the bitmap onto a new canvas and builds a five-stop vertical LinearGradient, using either the
 * chosen color or the activity's gradientColor1–5 fields. It then rotates the gradient by
 * gradientAngle and paints it with SRC_IN, so the gradient shows only where the bitmap has pixels.
 * It writes canvasWidth, canvasHeight and firstGradient back to the activity, and selectedBitmap
 * must be set before this runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.Editor_Activity;

public class GradientPreviewListener2 implements DialogColorListener {

    public final Editor_Activity activity;

    public GradientPreviewListener2(Editor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorsChosen(DialogInterface dialogInterface, int lastSelectedColor, Integer[] selectedColors) {

        // The canvas size follows the selected bitmap, so the preview lines up with it pixel for
        // pixel.
        activity.canvasWidth = activity.selectedBitmap.getWidth();
        activity.canvasHeight = activity.selectedBitmap.getHeight();
        // ARGB_8888 gives the canvas an alpha channel, which the SRC_IN paint below depends on.
        Bitmap canvasBitmap = Bitmap.createBitmap(activity.canvasWidth, activity.canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(activity.selectedBitmap, 0, 0, null);

        final Paint paint = new Paint();
        Log.e("#sha1", String.valueOf(lastSelectedColor));
        // The chosen color is the first stop. The other four stops take fixed defaults.
        activity.firstGradient = new LinearGradient(0, 0, 0, activity.canvasHeight, new int[]{lastSelectedColor, Color.parseColor("#FDB54E"), Color.parseColor("#64B678"), Color.parseColor("#478AEA"), Color.parseColor("#8446CC")}, null, Shader.TileMode.CLAMP);

        // When all four slot shaders exist, every stop comes from gradientColor1–5 and
        // lastSelectedColor is not used.
        if (activity.secondGradient != null && activity.thirdGradient != null && activity.fourthGradient != null && activity.fifthGradient != null) {
            Log.e("#sha2OR", String.valueOf(activity.gradientColor2));

            activity.firstGradient = new LinearGradient(0, 0, 0, activity.canvasHeight, new int[]{activity.gradientColor1, activity.gradientColor2, activity.gradientColor3, activity.gradientColor4, activity.gradientColor5}, null, Shader.TileMode.CLAMP);


        } else if (activity.secondGradient != null || activity.thirdGradient != null || activity.fourthGradient != null || activity.fifthGradient != null) {
            // This branch runs when some but not all slots are set. When none is set, the shader
            // built from lastSelectedColor stays.
            Log.e("#1", String.valueOf(activity.secondGradient));

            // These ifs are independent, so each later match replaces the shader built before it;
            // the unset slots' gradientColor fields already hold their default colours.
            if (activity.secondGradient == null) {
                activity.firstGradient = new LinearGradient(0, 0, 0, activity.canvasHeight, new int[]{activity.gradientColor1, Color.parseColor("#FDB54E"), activity.gradientColor3, activity.gradientColor4, activity.gradientColor5}, null, Shader.TileMode.CLAMP);
            } if (activity.thirdGradient == null) {
                activity.firstGradient = new LinearGradient(0, 0, 0, activity.canvasHeight, new int[]{activity.gradientColor1, activity.gradientColor2, Color.parseColor("#64B678"), activity.gradientColor4, activity.gradientColor5}, null, Shader.TileMode.CLAMP);


            } if (activity.fourthGradient == null) {

                activity.firstGradient = new LinearGradient(0, 0, 0, activity.canvasHeight, new int[]{activity.gradientColor1, activity.gradientColor2, activity.gradientColor3, Color.parseColor("#478AEA"), activity.gradientColor5}, null, Shader.TileMode.CLAMP);


            } if (activity.fifthGradient == null) {
                // Example: with only secondGradient set, the third, fourth and fifth ifs all run.
                // This last one decides the shader, which takes gradientColor3 and gradientColor4
                // rather than the fixed colors.
                activity.firstGradient = new LinearGradient(0, 0, 0, activity.canvasHeight, new int[]{activity.gradientColor1, activity.gradientColor2, activity.gradientColor3, activity.gradientColor4, Color.parseColor("#8446CC")}, null, Shader.TileMode.CLAMP);


            }
        }

        Matrix matrix = new Matrix();
        // The rotation is in degrees and pivots on the bottom-right corner (canvasWidth,
        // canvasHeight), not on the centre.
        matrix.setRotate(activity.gradientAngle, activity.canvasWidth, activity.canvasHeight);
        activity.firstGradient.setLocalMatrix(matrix);

        paint.setShader(activity.firstGradient);
        // SRC_IN keeps the gradient only where the bitmap drawn earlier has alpha. Transparent
        // pixels stay transparent and opaque ones take the gradient color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, activity.canvasWidth, activity.canvasHeight, paint);
        // A new BitmapDrawable wraps the freshly rendered bitmap on every call.
        activity.styleImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), canvasBitmap));
    }
}
