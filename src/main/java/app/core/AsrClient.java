package app.core;

/** An OkHttp client of the app (calls, event streams, the ASR websocket). */
public class AsrClient extends okhttp3.OkHttpClient {
    public AsrClient(okhttp3.OkHttpClient.Builder builder) {
        super(builder);
    }

    public AsrClient(OkHttpClientBuilder builder) {
        super(builder.okHttp());
    }

    /** Opens a web socket whose callbacks go to the app's listener. */
    public WebSocket newWebSocket(okhttp3.Request request, WebSocketListener listener) {
        return listener.open(this, request);
    }
}
