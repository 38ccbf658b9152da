package app.core;

/**
 * A node told when its layout changes (Compose's LayoutAwareModifierNode, whose size callback Java
 * cannot override under its name): placed in a coordinator, remeasured to a packed size, and
 * whether it draws opaque.
 */
public interface LayoutAwareNode {
    void onPlaced(NodeCoordinatorBase coordinator);

    void onRemeasured(long size);

    boolean isOpaque();
}
