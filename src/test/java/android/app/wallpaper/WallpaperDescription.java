// Robolectric 4.18.1's wallpaper shadow names this API 36 class, which SDK 35's android-all
// lacks; this empty one lets WallpaperManager load under test. The app never uses it.
package android.app.wallpaper;

/**
 * Final and memberless, since resolving the class name is all the shadow needs.
 */
public final class WallpaperDescription {
}
