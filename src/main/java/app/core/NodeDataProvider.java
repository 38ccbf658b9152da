package app.core;

/**
 * Compose's parent-data modifier node as StyleNodeCreator writes it: the data a child hands its
 * parent layout, updated from the given one or made anew.
 */
public interface NodeDataProvider {
    Object updateOrCreateNode(DensityScope receiver, Object node);
}
