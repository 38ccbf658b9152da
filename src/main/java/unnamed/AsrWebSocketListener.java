/*
 * Forwards socket callbacks for one AsrWebSocketManager into that manager's channels: an open
 * posts DefaultConnectionState.DEFAULT, a closing posts Closing with the peer's code and reason,
 * and a failure posts Failure with a chosen message. Each text message goes to the transcript
 * channel, except the exact text TRANSCRIPTION_COMPLETED, which makes the manager disconnect
 * instead.
 */
package unnamed;

import core.Intrinsics;
import app.core.Response2;
import app.core.WebSocket;
import app.core.WebSocketListener;

public final class AsrWebSocketListener extends WebSocketListener {
    /**
     * The manager whose channels and socket these callbacks act on; the manager builds one
     * listener and hands it to every socket it opens.
     */
    public final AsrWebSocketManager this$0;

    public AsrWebSocketListener(AsrWebSocketManager manager) {
        this.this$0 = manager;
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.this$0.stateChannel.tryEmit(new AsrWebSocketManager.ConnectionState.Closing(code, reason));
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable throwable, Response2 response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        io.sentry.android.core.r.d("AsrWebSocketManager", "WebSocket Failure", throwable);
        // Picks the response message first, then the throwable's message, then a fixed text; e.g.
        // no response and an exception whose message is timeout gives timeout.
        String message = response != null ? response.message : null;
        if (message == null) {
            message = throwable.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
        }
        this.this$0.stateChannel.tryEmit(new AsrWebSocketManager.ConnectionState.Failure(message, throwable));
    }

    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        // The sentinel is never forwarded to transcripts; disconnect closes and clears the
        // manager's socket.
        if (Intrinsics.areEqual(text, "TRANSCRIPTION_COMPLETED")) {
            this.this$0.disconnect();
        } else {
            this.this$0.transcriptChannel.tryEmit(text);
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response2 response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        this.this$0.stateChannel.tryEmit(DefaultConnectionState.DEFAULT);
    }
}
