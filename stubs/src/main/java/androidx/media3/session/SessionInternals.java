package androidx.media3.session;

import android.os.Bundle;
import android.os.Handler;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
/**
 * A door into media3-session's package (the served media3 1.5.1): the session and controller
 * internals that the app's R8-merged copies of the library's lambdas reach (app.core's
 * ActionDispatcher3 and TaskRunnable) are package-private there, so this class, in the same package,
 * hands each call on to the library's own member. It adds no logic of its own, but for the service's
 * session listener (see addSession).
 */
public final class SessionInternals {
    private SessionInternals() {
    }

    /** A controller's new player info from its session (MediaControllerImplBase.onPlayerInfoChanged). */
    public static void onPlayerInfoChanged(Object controller, Object playerInfo, Object exclusions) {
        ((MediaControllerImplBase) controller).onPlayerInfoChanged((PlayerInfo) playerInfo, (PlayerInfo.BundlingExclusions) exclusions);
    }

    /** A controller's available commands from its session. */
    public static void onAvailableCommandsChangedFromSession(Object controller, SessionCommands sessionCommands, Player.Commands playerCommands) {
        ((MediaControllerImplBase) controller).onAvailableCommandsChangedFromSession(sessionCommands, playerCommands);
    }

    /** The current media item of a player info. */
    public static MediaItem currentMediaItem(Object playerInfo) {
        return ((PlayerInfo) playerInfo).getCurrentMediaItem();
    }

    /** A custom command on the session's thread; its result future is not waited for. */
    public static void onCustomCommand(MediaSession session, MediaSession.ControllerInfo controller, SessionCommand command, Bundle args) {
        session.getImpl().onCustomCommandOnHandler(controller, command, args);
    }

    /** A controller's play request, unless the session is released. */
    public static void handlePlayRequest(MediaSession session, MediaSession.ControllerInfo controller) {
        MediaSessionImpl impl = session.getImpl();
        if (impl.isReleased()) {
            return;
        }
        impl.handleMediaControllerPlayRequest(controller, false);
    }

    /** Whether the session is released. */
    public static boolean isReleased(MediaSession session) {
        return session.getImpl().isReleased();
    }

    /** The session's application thread. */
    public static Handler applicationHandler(MediaSession session) {
        return session.getImpl().getApplicationHandler();
    }

    /** The task, run with the controller set as the current request's. */
    public static Runnable callWithControllerForCurrentRequestSet(MediaSession session, MediaSession.ControllerInfo controller, Runnable task) {
        return session.getImpl().callWithControllerForCurrentRequestSet(controller, task);
    }

    /**
     * A session added to its service (the task that MediaSessionService.addSession posts): the
     * notification manager takes the session (one controller per session, connected on the main
     * looper), and the session gets the service's listener. media3 keeps that listener's class private
     * (MediaSessionService.MediaSessionListener), so it is restated here on the service's and the
     * manager's package members: a refresh updates the notification; a play request, on API 31 and 32,
     * starts the notification in the foreground unless it is there already.
     */
    public static void addSession(MediaSessionService service, Object notificationManager, MediaSession session) {
        MediaNotificationManager manager = (MediaNotificationManager) notificationManager;
        manager.addSession(session);
        session.setListener(new MediaSession.Listener() {
            @Override
            public void onNotificationRefreshRequired(MediaSession refreshed) {
                service.onUpdateNotificationInternal(refreshed, false);
            }

            @Override
            public boolean onPlayRequested(MediaSession requested) {
                if (Util.SDK_INT < 31 || Util.SDK_INT >= 33 || manager.isStartedInForeground()) {
                    return true;
                }
                return service.onUpdateNotificationInternal(requested, true);
            }
        });
    }
}
