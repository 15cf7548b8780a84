package unnamed;

import android.content.Intent;
import android.view.View;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;

import java.io.File;

/**
 * Offers the shown picture to every app that takes a shared image.
 */
public class MoreClickListener implements View.OnClickListener {
    public final SingleShare_Activity activity;

    public MoreClickListener(SingleShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, FileProviderBase.getUriForFile(activity,
                activity.getPackageName() + ".my.package.name.provider", new File(activity.filePath)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Unlike the Instagram button no package is set, and the chooser asks each time instead of
        // using a default app.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
