package app.core;

/** A callback that a piece of work is done (DelegatingHolder: the notification detail's voice ended). */
public interface FrameListener {
    void notifyDetailReady();
}
