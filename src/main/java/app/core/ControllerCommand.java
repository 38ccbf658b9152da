package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

import java.util.List;

/**
 * What a controller's command does to the session's player with the media items the session
 * resolved for it (ResultTransformer kind 6).
 */
public interface ControllerCommand {
    void run(Player player, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems);
}
