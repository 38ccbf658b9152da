/*
 * Request that holds the call's method, authority, path and header set, and owns a RequestState
 * built from this request and the sizing, policy and callback arguments. Safe mode reaches the
 * base class only when both the flag and the method's safe marker are set.
 */
package app.core;

public final class LoadRequest extends BaseRequest {
    public String authority;
    public final RequestState counter;
    public final HeaderSet headers;
    public final LoadPolicy loadPolicy;
    public final String path;
    public final MethodInfo source;
    public static final Buffer2 DEFAULT_REQUEST = new Buffer2();
    public final DelegatingHolder delegate = new DelegatingHolder(8, this);
    public boolean isReleased = false;

    public LoadRequest(MethodInfo methodInfo, RequestMetadata metadata, RequestCallback callback, ConnectionManager manager, ListenerPair listenerPair, Object obj, int maxMessageSize, int windowSize, String authority, String path, LoadPolicy policy, ShareDialogRunnable shareDialogRunnable, CallSettings options, boolean useSafeMode) {
        super(new MultiHandler(27), policy, shareDialogRunnable, metadata, options, useSafeMode && methodInfo.safe);
        this.loadPolicy = policy;
        this.source = methodInfo;
        this.authority = authority;
        this.path = path;
        this.headers = manager.headerSet;
        Object sentinel = RequestState.SENTINEL;
        Object descriptor = methodInfo.descriptor;
        // Built last, after every other field is assigned, because it receives this.
        this.counter = new RequestState(this, maxMessageSize, policy, obj, callback, listenerPair, manager, windowSize);
    }

    public static void addPendingCount(LoadRequest request, int amount) {
        StreamState state = request.counter;
        // pendingCount changes under the state's lock so that concurrent additions are not lost;
        // amount is added as given, with no check on its sign or range.
        synchronized (state.lock) {
            state.pendingCount = state.pendingCount + amount;
        }
    }

    @Override
    public final void setAuthority(String authority) {
        Coerce.requireNonNull(authority, "authority");
        this.authority = authority;
    }
}
