package app.core;

import okhttp3.OkHttpClient;

/** OkHttp's client as an HttpCall reaches it: the served client, and the dispatcher grab-bag (MultiHolder kind 9). */
public final class HttpClient {
    public final OkHttpClient client;
    public final MultiHolder dispatcher;

    public HttpClient(OkHttpClient client, MultiHolder dispatcher) {
        this.client = client;
        this.dispatcher = dispatcher;
    }
}
