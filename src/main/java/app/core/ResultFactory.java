package app.core;

import androidx.media3.session.MediaSession;

/**
 * Builds a result object from a session, a request and an int: a media session's task for a
 * controller's request (the controller and the request's sequence number).
 */
public interface ResultFactory {
    Object create(MediaSession session, MediaSession.ControllerInfo request2, int i);

    /** Kotlin's Result.failure under the name the font resolver (MultiActionLambda 27) calls it: the exception held as a result. */
    static Object failure(Throwable exception) {
        return new ResultFailure(exception);
    }
}
