package app.core;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.tilesource.BitmapTileSourceBase;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

import java.io.InputStream;

/**
 * osmdroid's online tile source under the names FeatureDispatcher's tile download reads: its
 * download policy and the drawable decoded from a tile's bytes.
 */
public abstract class TileSource extends OnlineTileSourceBase {
    public final TileDownloadPolicy policy;

    public TileSource(String name, int zoomMinLevel, int zoomMaxLevel, int tileSizePixels, String imageFilenameEnding,
            String[] baseUrl, String copyright, TileDownloadPolicy policy) {
        super(name, zoomMinLevel, zoomMaxLevel, tileSizePixels, imageFilenameEnding, baseUrl, copyright, policy.policy);
        this.policy = policy;
    }

    /** The tile's bitmap, or null when it does not decode; running out of memory throws osmdroid's LowMemoryException. */
    @Override
    public RecyclableBitmapDrawable getDrawable(InputStream stream) throws BitmapTileSourceBase.LowMemoryException {
        Drawable drawable = super.getDrawable(stream);
        if (drawable == null) {
            return null;
        }
        return new RecyclableBitmapDrawable(((BitmapDrawable) drawable).getBitmap());
    }
}
