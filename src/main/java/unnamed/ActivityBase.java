package unnamed;

import android.app.Activity;

/**
 * The platform activity that the creations and share screens build on.
 */
public class ActivityBase extends Activity {
}
