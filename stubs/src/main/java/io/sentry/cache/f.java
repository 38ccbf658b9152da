// Sentry's PersistingScopeObserver under its R8 name, as TaskRunnable's last case calls it: h stores an
// entity in the scope cache's file of the given name, handed on to the served PersistingScopeObserver.store.
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class f {
    public final SentryOptions options;

    public f(SentryOptions options) {
        this.options = options;
    }

    public <T> void h(T entity, String fileName) {
        PersistingScopeObserver.store(options, entity, fileName);
    }
}
