package app.core;

/**
 * media3's AudioRendererEventListener.EventDispatcher under an R8 name, as TaskRunnable case 0
 * reads it: the listener that its audio renderer's events go to (the player's own listener).
 */
public final class AudioEventDispatcher {
    public final Object listener;

    public AudioEventDispatcher(Object listener) {
        this.listener = listener;
    }
}
