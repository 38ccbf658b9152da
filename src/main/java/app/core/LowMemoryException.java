package app.core;

/**
 * osmdroid's BitmapTileSourceBase.LowMemoryException under the name TileSource throws it by: a
 * tile that could not be decoded for want of memory.
 */
public final class LowMemoryException extends Exception {
    public LowMemoryException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
