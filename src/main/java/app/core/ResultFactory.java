package app.core;

import androidx.media3.session.MediaSession;

/**
 * Builds a result object from a session, a request and an int: a media session's task for a
 * controller's request (the controller and the request's sequence number).
 */
public interface ResultFactory {
    Object create(MediaSession session, MediaSession.ControllerInfo request2, int i);
}
