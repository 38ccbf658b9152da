package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A text-input session's open connections (LambdaDispatcher kind 1 drops a released one); onEmpty
 * runs when none is left.
 */
public class ConnectionTracker {
    public final MutableVectorList connections;
    public final Function0 onEmpty;

    public ConnectionTracker(MutableVectorList connections, Function0 onEmpty) {
        this.connections = connections;
        this.onEmpty = onEmpty;
    }
}
