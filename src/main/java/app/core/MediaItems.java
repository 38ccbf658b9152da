/*
 * Static wrappers over media3's MediaItem.fromUri, one taking a string and one an android Uri.
 */
package app.core;

import androidx.media3.common.MediaItem;

/** media3's MediaItem.fromUri. */
public final class MediaItems {
    private MediaItems() {
    }

    public static MediaItem fromUri(String uri) {
        return MediaItem.fromUri(uri);
    }

    public static MediaItem fromUri(android.net.Uri uri) {
        return MediaItem.fromUri(uri);
    }
}
