/*
 * Lists five connectivity states; the enum holds no data or behaviour.
 */
package app.core;

public enum ConnectivityState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
