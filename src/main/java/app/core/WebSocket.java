package app.core;

/** The socket that {@link WebSocketListener}'s callbacks are given. */
public final class WebSocket extends WebSocketConnection {
    public WebSocket(okhttp3.WebSocket socket) {
        super(socket);
    }
}
