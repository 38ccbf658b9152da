package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Compose's input method session: the input connections made for one request, held weakly and
 * released when the session closes (MultiActionLambda 3 makes it, 4 closes it). onAllConnectionsClosed
 * ends the session's scope.
 */
public final class InputSession {
    public final Object lock = new Object();
    public boolean closed;
    public final MutableVectorList connections = new MutableVectorList(new Object[16]);
    public final PlatformTextInput request;
    public final Function0 onAllConnectionsClosed;

    public InputSession(PlatformTextInput request, Function0 onAllConnectionsClosed) {
        this.request = request;
        this.onAllConnectionsClosed = onAllConnectionsClosed;
    }
}
