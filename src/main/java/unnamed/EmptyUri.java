/*
 * Exposes the platform's shared empty Uri as a static field.
 */
package unnamed;

import android.net.Uri;

public final class EmptyUri {
    public static final Uri uri = Uri.EMPTY;
}
