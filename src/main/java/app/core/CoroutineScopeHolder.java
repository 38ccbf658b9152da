/*
 * Holds one factory instance in a static field, created at class initialization, for callers to
 * share.
 */
package app.core;

import com.ixnevia.zigap.di.CoroutineScopesModule_ProvidesCoroutineScopeFactory;

/** Dagger's InstanceHolder of CoroutineScopesModule_ProvidesCoroutineScopeFactory: its one instance. */
public final class CoroutineScopeHolder {
    public static final CoroutineScopesModule_ProvidesCoroutineScopeFactory INSTANCE =
            new CoroutineScopesModule_ProvidesCoroutineScopeFactory();

    /**
     * Private so the class is only a holder for its static field.
     */
    private CoroutineScopeHolder() {
    }
}
