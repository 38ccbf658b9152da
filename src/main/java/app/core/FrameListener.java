package app.core;

/**
 * The voice player's listener as DelegatingHolder (kind 7, the notification detail) implements it:
 * the voice ended, played out or failed, which VoicePlayer reports as onError.
 */
public interface FrameListener extends VoiceListener {
    void notifyDetailReady();

    @Override
    default void onError() {
        notifyDetailReady();
    }
}
