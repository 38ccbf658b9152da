/*
 * Forwards a MediaDataSource to a MediaMetadataRetriever, so callers can set a custom data source
 * through one static call.
 */
package app.core;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MediaRetrieverHelper {
    public static void a(MediaMetadataRetriever mediaMetadataRetriever, MediaDataSource mediaDataSource) {
        mediaMetadataRetriever.setDataSource(mediaDataSource);
    }
}
