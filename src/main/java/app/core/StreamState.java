package app.core;

/**
 * gRPC's OkHttp client stream state under R8's name: its lock, and the headers and path it was
 * started with.
 */
public class StreamState {
    public final Object lock = new Object();
    public HeaderSet headers;
    public String path;

    /** Starts the stream: it records the headers and the request path. Called under the lock. */
    public static void startWithHeaders(StreamState state, HeaderSet headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
