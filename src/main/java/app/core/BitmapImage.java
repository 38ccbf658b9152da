package app.core;

import android.graphics.Bitmap;

/** An image over a platform bitmap (Compose's AndroidImageBitmap). */
public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Compose's image config of the bitmap: 0 argb8888, 1 alpha8, 2 rgb565, 3 f16. */
    public int configId() {
        Bitmap.Config config = bitmap.getConfig();
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config == Bitmap.Config.RGBA_F16) {
            return 3;
        }
        return 0;
    }
}
