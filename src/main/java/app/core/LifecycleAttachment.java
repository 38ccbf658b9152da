/*
 * Registers a saved-state provider under a key and tracks whether it is bound to a lifecycle.
 * register may succeed only once until the lifecycle sends ON_DESTROY, which clears the flag and
 * removes this listener so the object can be registered again. close does nothing.
 */
package app.core;

import java.io.Closeable;

public final class LifecycleAttachment implements LifecycleEventListener, Closeable {
    public final String key;
    public final StateHandle savedStateProvider;
    /**
     * Set by register and cleared on ON_DESTROY; a second register while it is set throws
     * IllegalStateException.
     */
    public boolean attached;

    public LifecycleAttachment(String key, StateHandle savedStateProvider) {
        this.key = key;
        this.savedStateProvider = savedStateProvider;
    }

    public final void register(StateRegistry registry, LifecycleRef lifecycle) {
        Checks.checkParameter(registry, "registry");
        Checks.checkParameter(lifecycle, "lifecycle");
        if (!(!this.attached)) {
            throw new IllegalStateException("Already attached to lifecycleOwner".toString());
        }
        this.attached = true;
        lifecycle.addListener(this);
        StateProvider provider = this.savedStateProvider.provider;
        registry.registerProvider(this.key, provider);
    }

    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        // Other events are ignored, so the attachment stays in place through stop and resume.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            source.getLifecycle().removeListener(this);
        }
    }
}
