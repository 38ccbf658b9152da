/*
 * Base for service components that are initialized at most once. Construction bumps the owner's
 * component count, and initialize runs performInit.
 */
package app.core;

public abstract class DeferredInitializer extends ServiceComponent {
    public boolean initialized;

    public DeferredInitializer(ClientOps clientOps) {
        super(clientOps);
        ((ClientOps) this.owner).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The initialized flag and the owner's initialized count change only when performInit
        // returns false; a true result leaves the component uninitialized.
        if (!performInit()) {
            ((ClientOps) this.owner).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean performInit();

}
