/*
 * Adapts OkHttp's web socket callbacks to the app's own types. Subclasses override the empty event
 * methods. open() starts a socket on the given client and relays each OkHttp event to this
 * listener, with the OkHttp socket wrapped as a WebSocket and any response wrapped as a Response2.
 */
package app.core;

/**
 * OkHttp's web socket listener with the app's socket and response types; open() starts the socket on
 * an OkHttp client and hands its callbacks on here.
 */
public abstract class WebSocketListener {

    /**
     * Every event method is an empty default, so a subclass overrides only the events it handles.
     */
    public void onOpen(WebSocket webSocket, Response2 response) {
    }

    public void onMessage(WebSocket webSocket, String text) {
    }

    public void onClosing(WebSocket webSocket, int code, String reason) {
    }

    public void onClosed(WebSocket webSocket, int code, String reason) {
    }

    public void onFailure(WebSocket webSocket, Throwable throwable, Response2 response) {
    }

    public final WebSocket open(okhttp3.OkHttpClient client, okhttp3.Request request) {
        final WebSocketListener target = this;
        // The returned wrapper and the wrapper built in each callback are separate objects for the
        // same connection. WebSocket has no equals, so comparing them never matches.
        return new WebSocket(client.newWebSocket(request, new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
                target.onOpen(new WebSocket(webSocket), new Response2(response));
            }

            @Override
            public void onMessage(okhttp3.WebSocket webSocket, String text) {
                target.onMessage(new WebSocket(webSocket), text);
            }

            @Override
            public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
                target.onClosing(new WebSocket(webSocket), code, reason);
            }

            @Override
            public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
                target.onClosed(new WebSocket(webSocket), code, reason);
            }

            @Override
            public void onFailure(okhttp3.WebSocket webSocket, Throwable throwable, okhttp3.Response response) {
                // A failure can arrive without a response; onFailure then gets null rather than a
                // wrapped response.
                target.onFailure(new WebSocket(webSocket), throwable, response == null ? null : new Response2(response));
            }
        }));
    }
}
