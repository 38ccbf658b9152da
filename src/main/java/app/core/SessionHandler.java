package app.core;

/**
 * Handler for a session's messages, its requests with their output and callback, and its close.
 */
public interface SessionHandler {
    void onMessage(int messageCode, AtomReader reader) throws BitmapDecodeFailure;
    void onRequest(SessionRequest request, SessionOutput output, SessionCallback callback);
    void onClose();
}
