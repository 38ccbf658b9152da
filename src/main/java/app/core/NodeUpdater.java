package app.core;

/**
 * A layout-node setter, the block that Composer.apply runs on the node (see NodeSetterKey).
 */
public interface NodeUpdater extends SetBlock {
}
