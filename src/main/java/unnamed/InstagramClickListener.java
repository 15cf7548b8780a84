package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garneren.studio.photo.collage.PixelEffectPhotoEditor.Activity.SingleShare_Activity;

import java.io.File;

/**
 * Shares the shown picture to Instagram; where Instagram is missing, a toast says so.
 */
public class InstagramClickListener implements View.OnClickListener {
    public final SingleShare_Activity activity;

    public InstagramClickListener(SingleShare_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // The authority is the app's package name plus a fixed suffix, so it follows the build's
        // package; the receiving app reads the picture through this URI, not the path.
        share.putExtra(Intent.EXTRA_STREAM, FileProviderBase.getUriForFile(activity,
                activity.getPackageName() + ".my.package.name.provider", new File(activity.filePath)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setPackage("com.instagram.android");
        // Checking for a matching activity first avoids the exception startActivity throws when
        // none exists.
        if (share.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(share);
        } else {
            Toast.makeText(activity, "Instagram is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
