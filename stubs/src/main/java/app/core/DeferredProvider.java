// Stand-in for Firebase components' optional provider (package-private in firebase-components): it
// holds the empty provider until the real one is provided, and the handler waiting for it
// (RunnableTask 9).
package app.core;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredProvider {
    public static final Provider EMPTY_PROVIDER = () -> null;
    public Deferred.DeferredHandler handler;
    public volatile Provider delegate = EMPTY_PROVIDER;

    public DeferredProvider(Deferred.DeferredHandler handler) {
        this.handler = handler;
    }
}
