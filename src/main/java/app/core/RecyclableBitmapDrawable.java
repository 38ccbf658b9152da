package app.core;

import android.graphics.Bitmap;

import org.osmdroid.tileprovider.ReusableBitmapDrawable;

/**
 * osmdroid's ReusableBitmapDrawable (a tile's bitmap that the tile cache may reuse) under the name
 * TileSource gives.
 */
public class RecyclableBitmapDrawable extends ReusableBitmapDrawable {
    public RecyclableBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
    }
}
