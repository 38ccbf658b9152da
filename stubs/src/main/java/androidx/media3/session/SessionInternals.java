package androidx.media3.session;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A door into media3-session's package (the served media3 1.5.1): the session and controller
 * internals that the app's R8-merged copies of the library's lambdas reach (app.core's
 * ActionDispatcher3 and TaskRunnable) are package-private there, so this class, in the same package,
 * hands each call on to the library's own member (by reflection where media3 keeps the type private).
 * It adds no logic of its own, but for the service's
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
     * The controller's queued commands, run after a media-button command (the task that
     * MediaSessionImpl.applyMediaButtonKeyEvent posts). The session keeps its stub private; the stub
     * is its token's binder.
     */
    public static void flushCommandQueue(Object sessionImpl, MediaSession.ControllerInfo controller) {
        MediaSessionStub stub = (MediaSessionStub) ((MediaSessionImpl) sessionImpl).getToken().getBinder();
        stub.getConnectedControllersManager().flushCommandQueue(controller);
    }

    /**
     * A play/pause key's task once the double-tap wait is over (MediaSessionImpl's private
     * MediaPlayPauseKeyHandler's own task): the handler takes the key as its pending task and runs it
     * at once (flush). Both are public members of that private class, so they are called by reflection.
     */
    public static void runPlayPauseTask(Object handler, MediaSession.ControllerInfo controller, KeyEvent event) {
        callPrivateType(handler, "androidx.media3.session.MediaSessionImpl$MediaPlayPauseKeyHandler", "setPendingPlayPauseTask", new Class<?>[] {MediaSession.ControllerInfo.class, KeyEvent.class}, controller, event);
        callPrivateType(handler, "androidx.media3.session.MediaSessionImpl$MediaPlayPauseKeyHandler", "flush", new Class<?>[0]);
    }

    /**
     * Media items with a start position handed to the stub's player task (its private
     * MediaItemsWithStartPositionPlayerTask, called by reflection) with the session's player, unless the
     * session is released by then (the task that MediaSessionStub.handleMediaItemsWithStartPositionWhenReady posts).
     */
    public static void runMediaItemsTask(Object sessionImpl, Object playerTask, Object mediaItems) {
        MediaSessionImpl impl = (MediaSessionImpl) sessionImpl;
        if (!impl.isReleased()) {
            callPrivateType(playerTask, "androidx.media3.session.MediaSessionStub$MediaItemsWithStartPositionPlayerTask", "run", new Class<?>[] {PlayerWrapper.class, MediaSession.MediaItemsWithStartPosition.class}, impl.getPlayerWrapper(), mediaItems);
        }
    }

    /** A public method of a type that media3 keeps private; a runtime exception it throws is thrown on. */
    private static void callPrivateType(Object target, String typeName, String name, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName(typeName).getMethod(name, types);
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
