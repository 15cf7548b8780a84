/*
 * Recolours the editor's selected bitmap with a five-stop vertical gradient once colours are
 * picked in a dialog, and shows the result in the editor's style image view. The handler reads and
 * writes shared Editor_Activity fields: it stores the bitmap size in canvasWidth and canvasHeight,
 * and builds fifthGradient from default or gradientColor stops, depending on which of the four
 * gradient fields are non-null. The drawing happens on a copy, so selectedBitmap is left
 * unchanged.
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

public class GradientPreviewListener implements DialogColorListener {
    public final Editor_Activity editor;
    
    public GradientPreviewListener(Editor_Activity editor) {
        this.editor = editor;
    }
    
    @Override
    public void onColorsChosen(DialogInterface dialogInterface, int lastSelectedColor, Integer[] selectedColors) {
        // The size is stored on the editor first, so that the gradient length, rotation pivot and
        // rectangle all match the selected bitmap.
        editor.canvasWidth = editor.selectedBitmap.getWidth();
        editor.canvasHeight = editor.selectedBitmap.getHeight();
        // Canvas draws only into a mutable bitmap, so a fresh one is made. Copying selectedBitmap
        // into it supplies the alpha that the SRC_IN step below depends on.
        Bitmap mutableBitmap = Bitmap.createBitmap(editor.canvasWidth, editor.canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(editor.selectedBitmap, 0, 0, null);
        Paint paint = new Paint();
        
        // Used only when none of the four gradient fields is set; the chosen colour becomes the
        // last stop. Null positions space the stops evenly, so a height of 400 puts them at 0,
        // 100, 200, 300 and 400.
        editor.fifthGradient = new LinearGradient(0, 0, 0, editor.canvasHeight, new int[]{Color.parseColor("#F97C3C"), Color.parseColor("#FDB54E"), Color.parseColor("#64B678"), Color.parseColor("#478AEA"), lastSelectedColor}, null, Shader.TileMode.CLAMP);
        // When all four slots are set, every stop comes from gradientColor1 to gradientColor5, and
        // lastSelectedColor is not used.
        if (editor.firstGradient != null && editor.secondGradient != null && editor.thirdGradient != null && editor.fourthGradient != null) {
            Log.e("#sha2OR", String.valueOf(editor.gradientColor2));
            editor.fifthGradient = new LinearGradient(0, 0, 0, editor.canvasHeight, new int[]{editor.gradientColor1, editor.gradientColor2, editor.gradientColor3, editor.gradientColor4, editor.gradientColor5}, null, Shader.TileMode.CLAMP);
        } else if (editor.firstGradient != null || editor.secondGradient != null || editor.thirdGradient != null || editor.fourthGradient != null) {
            Log.e("#1", String.valueOf(editor.secondGradient));
            // Each check below replaces fifthGradient; the unset slots' gradientColor fields
            // already hold their default colours, so the last match gives the same stops.
            if (editor.firstGradient == null) {
                editor.fifthGradient = new LinearGradient(0, 0, 0, editor.canvasHeight, new int[]{Color.parseColor("#F97C3C"), editor.gradientColor2, editor.gradientColor3, editor.gradientColor4, editor.gradientColor5}, null, Shader.TileMode.CLAMP);
            }
            if (editor.secondGradient == null) {
                editor.fifthGradient = new LinearGradient(0, 0, 0, editor.canvasHeight, new int[]{editor.gradientColor1, Color.parseColor("#FDB54E"), editor.gradientColor3, editor.gradientColor4, editor.gradientColor5}, null, Shader.TileMode.CLAMP);
            }
            if (editor.thirdGradient == null) {
                editor.fifthGradient = new LinearGradient(0, 0, 0, editor.canvasHeight, new int[]{editor.gradientColor1, editor.gradientColor2, Color.parseColor("#64B678"), editor.gradientColor4, editor.gradientColor5}, null, Shader.TileMode.CLAMP);
            }
            if (editor.fourthGradient == null) {
                editor.fifthGradient = new LinearGradient(0, 0, 0, editor.canvasHeight, new int[]{editor.gradientColor1, editor.gradientColor2, editor.gradientColor3, Color.parseColor("#478AEA"), editor.gradientColor5}, null, Shader.TileMode.CLAMP);
            }
        }
        // Draw a rectangle with the gradient shader
        Matrix matrix = new Matrix();
        // The pivot is the bitmap's bottom-right corner, not its centre. For a 300 by 400 bitmap,
        // the shader turns around (300, 400); at angle 0 the matrix is the identity and the stops
        // run top to bottom.
        matrix.setRotate(editor.gradientAngle, editor.canvasWidth, editor.canvasHeight);
        editor.fifthGradient.setLocalMatrix(matrix);
        paint.setShader(editor.fifthGradient);
        // SRC_IN keeps the gradient only where the copied image has alpha, scaled by that alpha.
        // Transparent pixels stay transparent, and the image's opaque shape is filled with the
        // gradient.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, editor.canvasWidth, editor.canvasHeight, paint);
        // Only the preview view gets the result; selectedBitmap itself is not replaced here.
        editor.styleImageView.setImageDrawable(new BitmapDrawable(editor.getResources(), mutableBitmap));
    }
}
