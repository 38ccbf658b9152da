package app.core;

import org.osmdroid.tileprovider.modules.IFilesystemCache;

/**
 * osmdroid's tile cache (IFilesystemCache) under the name FeatureDispatcher's tile download saves
 * into.
 */
public interface TileWriter extends IFilesystemCache {
}
