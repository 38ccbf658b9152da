// Stand-in for Firebase components' lazy set (package-private in firebase-components): providers wait
// in pendingProviders until the set's values are resolved, then are added at once (RunnableTask 10).
package app.core;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyValueSet {
    public volatile Set<Object> values;
    public final Set<Provider> pendingProviders = ConcurrentHashMap.newKeySet();
}
