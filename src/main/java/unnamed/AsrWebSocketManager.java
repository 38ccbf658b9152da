/*
 * Holds at most one WebSocket to an ASR server and exposes what it receives as two event streams,
 * transcripts and states, each fed by a channel that AsrWebSocketListener writes into. connect
 * rewrites the URL to https, adds the access token as a query parameter and three headers, then
 * opens the socket through the client with the shared listener. sendAudioFrame launches a
 * SendAudioCoroutine on an IO-dispatched scope. That coroutine reads socket when it runs, so
 * frames sent before connect or after disconnect or abort are dropped without a log entry.
 */
package unnamed;

import androidx.annotation.Keep;
import app.core.AppUtils;
import app.core.AsrClient;
import app.core.Channel3;
import app.core.ChannelKt;
import app.core.ConstructorMarker;
import app.core.CoroutineScope2;
import core.Dispatchers;
import app.core.EventFlowCollector;
import app.core.HttpUrl;
import app.core.HttpUrlBuilder;
import core.Intrinsics;
import app.core.StateFlowFactory;
import app.core.StringUtils;
import app.core.ViewModelLazy;
import app.core.WebSocketConnection;

public final class AsrWebSocketManager {

    public final AsrClient client;
    public final CoroutineScope2 scope;
    /**
     * Null when no connection is held; written by connect, disconnect and abort, and read by
     * SendAudioCoroutine on the IO scope.
     */
    public WebSocketConnection socket;
    public final Channel3 transcriptChannel;
    /**
     * Read side of transcriptChannel; stateChannel and states pair up the same way.
     */
    public final EventFlowCollector transcripts;
    public final Channel3 stateChannel;
    public final EventFlowCollector states;
    public final AsrWebSocketListener listener;

    public AsrWebSocketManager(AsrClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
        this.scope = StateFlowFactory.createScope(Dispatchers.IO);
        Channel3 transcriptChannel = ChannelKt.create(1, 0, null, 6);
        this.transcriptChannel = transcriptChannel;
        this.transcripts = new EventFlowCollector(transcriptChannel);
        Channel3 stateChannel = ChannelKt.create(1, 0, null, 6);
        this.stateChannel = stateChannel;
        this.states = new EventFlowCollector(stateChannel);
        this.listener = new AsrWebSocketListener(this);
    }

    public final void connect(String url, String accessToken, String language) {
        // Opening replaces any held socket, which is closed first so that only one is ever kept.
        if (this.socket != null) {
            disconnect();
        }
        // Normalize any scheme to https before parsing
        String httpsUrl = "https://".concat(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removePrefix(url, "wss://"), "ws://"), "https://"), "http://"));
        Intrinsics.checkNotNullParameter(httpsUrl, "<this>");
        HttpUrl parsedUrl = null;
        try {
            HttpUrlBuilder parser = new HttpUrlBuilder();
            parser.parse(null, httpsUrl);
            parsedUrl = parser.build();
        } catch (IllegalArgumentException ignored) {
            // A malformed URL leaves parsedUrl null
        }
        // The previous socket has already been closed by this point, so a bad URL leaves the
        // manager with no connection and posts a Failure whose throwable is null.
        if (parsedUrl == null) {
            io.sentry.android.core.r.c("AsrWebSocketManager", "Invalid ASR URL format provided: ".concat(url));
            this.stateChannel.tryEmit(new AsrWebSocketManager.ConnectionState.Failure("Invalid URL format", null));
            return;
        }
        HttpUrlBuilder builder = parsedUrl.newBuilder();
        // The token is carried as a query parameter on the URL, not as a header.
        builder.addQueryParameter("access_token", accessToken);
        HttpUrl authorizedUrl = builder.build();
        // Builds the request handed to newWebSocket: the authorized URL plus version, language and
        // publisher headers, where language is the caller's value.
        ViewModelLazy viewModelLazy = new ViewModelLazy(16);
        viewModelLazy.url = authorizedUrl;
        viewModelLazy.header("version", "2.3.0");
        viewModelLazy.header("language", language);
        viewModelLazy.header("publisher", "direct");
        // The returned connection is kept so sendAudioFrame, disconnect and abort can reach it;
        // the listener reports whether it opens or fails.
        this.socket = this.client.newWebSocket(viewModelLazy.build(), this.listener);
    }

    public final void disconnect() {
        WebSocketConnection webSocketConnection = this.socket;
        if (webSocketConnection != null) {
            // 1000 is the WebSocket normal-closure code; unlike abort, this asks for the closing
            // handshake.
            webSocketConnection.close(1000, "Client disconnected");
        }
        // Cleared even when already null, so calling disconnect twice does nothing more.
        this.socket = null;
    }

    /** Sends one chunk of audio as a binary frame, on scope, so the caller never waits for it. */
    public final void sendAudioFrame(byte[] audio) {
        // The audio array is handed over as is; SendAudioCoroutine copies it only when it runs.
        AppUtils.startCoroutine(this.scope, null, null, new SendAudioCoroutine(this, audio, null), 3);
    }

    /** Drops the socket at once, without the closing handshake. */
    public final void abort() {
        WebSocketConnection webSocketConnection = this.socket;
        if (webSocketConnection != null) {
            webSocketConnection.cancel();
        }
        // As with disconnect, later sends find no socket and are dropped.
        this.socket = null;
    }

    @Keep
    public abstract static class ConnectionState {

        public ConnectionState() {
        }

        public ConnectionState(ConstructorMarker marker) {
        }

        @Keep
        public static final class Failure extends ConnectionState {
            /**
             * Never null, since the constructor rejects a null error; throwable may be null, as
             * connect passes for a bad URL.
             */
            public final String error;
            public final Throwable throwable;

            public Failure(String error, Throwable throwable) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
                this.throwable = throwable;
            }

            public final String getError() {
                return this.error;
            }

            public final Throwable getThrowable() {
                return this.throwable;
            }

            @Override
            public boolean equals(Object other) {
                // Equal only when both error and throwable match, using a null-tolerant comparison
                // for throwable.
                return this == other || (other instanceof Failure && Intrinsics.areEqual(this.error, ((Failure) other).error) && Intrinsics.areEqual(this.throwable, ((Failure) other).throwable));
            }

            @Override
            public int hashCode() {
                // A null throwable counts as 0, e.g. a Failure with error x and no throwable
                // hashes to x's hash times 31.
                return (this.error.hashCode() * 31) + (this.throwable == null ? 0 : this.throwable.hashCode());
            }

            @Override
            public String toString() {
                return "Failure(error=" + this.error + ", throwable=" + this.throwable + ')';
            }
        }

        @Keep
        public static final class Closing extends ConnectionState {
            public final int code;
            public final String reason;

            public Closing(int code, String reason) {
                Intrinsics.checkNotNullParameter(reason, "reason");
                this.code = code;
                this.reason = reason;
            }

            public final int getCode() {
                return this.code;
            }

            public final String getReason() {
                return this.reason;
            }

            @Override
            public boolean equals(Object other) {
                return this == other || (other instanceof Closing && this.code == ((Closing) other).code && Intrinsics.areEqual(this.reason, ((Closing) other).reason));
            }

            @Override
            public int hashCode() {
                // E.g. Closing with code 1000 hashes to 31000 plus the reason's hash.
                return (this.code * 31) + this.reason.hashCode();
            }

            @Override
            public String toString() {
                return "Closing(code=" + this.code + ", reason=" + this.reason + ')';
            }
        }
    }
}
