/*
 * Writes a re-encoded copy of an image file: save decodes the file, makes sure the folder from
 * setSavePath exists, then compresses the bitmap there. Format defaults to JPEG and quality to
 * 100, but savePath has no default, so it must be set before save.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Decodes an image file and writes a copy in the set format and quality into the save folder,
 * under the source's name with the format's extension.
 */
public class ImageSaver {
    public final Context context;
    public int quality = 100;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public String savePath;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setFormat(Bitmap.CompressFormat format) {
        this.format = format;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * Returns the decoded bitmap; throws when the file is no image or the copy can't be written.
     */
    public Bitmap save(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        File folder = new File(savePath);
        // An existing folder is used as it is; mkdirs also creates missing parents.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Can't make " + folder);
        }
        // Strips only the last extension and adds the format's lowercase name: photo.png with JPEG
        // becomes photo.jpeg, a name with no dot just gains .jpeg, and an existing file of that
        // name is replaced.
        String name = file.getName().replaceFirst("\\.[^.]*$", "") + "." + format.name().toLowerCase();
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(format, quality, out);
        }
        return bitmap;
    }
}
