package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionInternals;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Hands the media items a session resolved for a controller's request to the command's player task
 * on the session's thread, with the controller as the current request's, unless the session was
 * released meanwhile; its result is success once the task has run. Kind 6 takes a ControllerCommand
 * and the items, kind 7 a ControllerQuery and the items with their start position.
 */
public final class ResultTransformer implements AsyncFunction {
    public final MediaSession session;
    public final MediaSession.ControllerInfo controller;
    public final Object task;
    public final int kind;

    public ResultTransformer(MediaSession session, MediaSession.ControllerInfo controller, Object task, int kind) {
        this.session = session;
        this.controller = controller;
        this.task = task;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListenableFuture apply(Object items) {
        Runnable run = () -> {
            if (SessionInternals.isReleased(session)) {
                return;
            }
            if (kind == 6) {
                ((ControllerCommand) task).run(session.getPlayer(), controller, (List<MediaItem>) items);
            } else {
                ((ControllerQuery) task).run(session.getPlayer(), (MediaSession.MediaItemsWithStartPosition) items);
            }
        };
        return Util.postOrRunWithCompletion(SessionInternals.applicationHandler(session),
                SessionInternals.callWithControllerForCurrentRequestSet(session, controller, run),
                new SessionResult(SessionResult.RESULT_SUCCESS));
    }
}
