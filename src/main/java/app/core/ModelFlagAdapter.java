/*
 * Reports active while the source's node is attached; the source must be an AbstractNodeBase, or
 * the cast throws.
 */
package app.core;

public final class ModelFlagAdapter implements ActiveCheck {
    public final Releasable source;

    public ModelFlagAdapter(Releasable releasable) {
        this.source = releasable;
    }

    @Override
    public final boolean isActive() {
        return ((AbstractNodeBase) this.source).getNode().isAttached();
    }
}
