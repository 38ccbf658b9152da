package app.core;

/**
 * Told a session result: the request's sequence number, its result and the request
 * (ActionDispatcher3 kind 10).
 */
public interface ControllerCallback {
    void onSessionResult(int sequence, Object result, Object request);
}
