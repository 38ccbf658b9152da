package app.core;

public final class StyleNodeCreator extends AbstractNodeBase implements NodeDataProvider {
    public float radius;
    public boolean enabled;

    /** Reuses the given data object when it has the right type, otherwise creates a new one. */
    @Override
    public final Object updateOrCreateNode(DensityScope receiver, Object node) {
        // A null node, or a node of another type, is replaced with a new StyleData. Both fields
        // are written on every call, so a reused node never keeps stale values.
        StyleData style = node instanceof StyleData ? (StyleData) node : null;
        if (style == null) style = new StyleData();
        style.radius = radius;
        style.enabled = enabled;
        return style;
    }
}
