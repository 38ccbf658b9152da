package app.core;

/** Where a drag node's cancel goes (StateCheckLambda 0): its channel of drag events. */
public interface PlaybackCursor {
    void send(PlaybackEvent event);
}
