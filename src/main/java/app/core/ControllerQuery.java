package app.core;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

/**
 * What a controller's command does to the session's player with the media items and start position
 * the session resolved for it (ResultTransformer kind 7).
 */
public interface ControllerQuery {
    void run(Player player, MediaSession.MediaItemsWithStartPosition mediaItems);
}
