package app.core;

import okhttp3.Response;

/** What a server-sent-events stream reports: opened, each event, closed, or failed. */
public abstract class EventSourceListener {
    public void onOpen(EventSource eventSource, Response response) {
    }

    public void onEvent(EventSource eventSource, String type, String data) {
    }

    public void onClosed(EventSource eventSource) {
    }

    public void onFailure(EventSource eventSource, Throwable error, Response response) {
    }
}
