/*
 * Holds a tile's width, height and key, plus a mutable bitmap that is set after construction.
 */
package app.core;

import android.graphics.Bitmap;

public final class ImageTile {
    public final int width;
    public final int height;
    public final String key;
    public Bitmap bitmap;

    public ImageTile(String id, int length, int height, String hash) {
        this.width = length;
        this.height = height;
        this.key = hash;
    }
}
