/*
 * Creates a platform bitmap of the given size and returns it wrapped as a BitmapImage.
 */
package app.core;

import android.graphics.Bitmap;

/** Compose's ImageBitmap(width, height, config): a new platform bitmap. */
public final class Images {
    private Images() {
    }

    public static BitmapImage create(int width, int height, int config) {
        // Config 1 gives ALPHA_8, 2 gives RGB_565 and 3 gives RGBA_F16; 0 and any other value give
        // ARGB_8888.
        Bitmap.Config platform = config == 1 ? Bitmap.Config.ALPHA_8
                : config == 2 ? Bitmap.Config.RGB_565 : config == 3 ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888;
        return new BitmapImage(Bitmap.createBitmap(width, height, platform));
    }
}
