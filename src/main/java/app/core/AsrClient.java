package app.core;

/** An OkHttp client of the app (calls, event streams, the ASR websocket). */
public class AsrClient extends okhttp3.OkHttpClient {
    public AsrClient(okhttp3.OkHttpClient.Builder builder) {
        super(builder);
    }

    public AsrClient(OkHttpClientBuilder builder) {
        super(builder.okHttp());
    }
}
