package app.core;

import okhttp3.Request;

/** One server-sent-events stream: its request, and a way to stop it. */
public interface EventSource {
    Request request();

    void cancel();
}
