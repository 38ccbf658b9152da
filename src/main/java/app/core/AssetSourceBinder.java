package app.core;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Glide's video decoder's media initializer under R8's names: it points an extractor or a metadata
 * retriever at a data source (FeatureDispatcher's for an asset file descriptor).
 */
public interface AssetSourceBinder {
    void setDataSourceFromDescriptor(MediaExtractor extractor, Object source) throws IOException;

    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);
}
