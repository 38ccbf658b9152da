package app.core;

import okio.ByteString;

/**
 * An open OkHttp web socket ({@link okhttp3.WebSocket}). send takes the frame's opcode: 1 sends the
 * bytes as a text frame, 2 as a binary frame.
 */
public class WebSocketConnection {
    public final okhttp3.WebSocket socket;

    public WebSocketConnection(okhttp3.WebSocket socket) {
        this.socket = socket;
    }

    public final boolean send(int opcode, ByteString bytes) {
        return opcode == 1 ? this.socket.send(bytes.utf8()) : this.socket.send(bytes);
    }

    public final boolean send(String text) {
        return this.socket.send(text);
    }

    public final boolean close(int code, String reason) {
        return this.socket.close(code, reason);
    }

    public final void cancel() {
        this.socket.cancel();
    }
}
