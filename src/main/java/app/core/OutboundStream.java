package app.core;

/**
 * gRPC's OkHttp client stream under R8's name: its method, whether the payload went into the query
 * string, and its transport state.
 */
public final class OutboundStream {
    public final MethodInfo method;
    public final StreamState state;
    public boolean usesQueryPayload;

    public OutboundStream(MethodInfo method, StreamState state) {
        this.method = method;
        this.state = state;
    }
}
