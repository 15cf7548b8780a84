/*
 * Static check of one permission for the calling process, passing its own pid and uid so the
 * answer is this app's grant.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

public final class SelfPermissionChecker {
    /**
     * PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
