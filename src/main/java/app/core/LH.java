package app.core;

/**
 * R8's name for the layout node's factory and setters (ComposeUiNode.Companion).
 */
public final class LH {
    public static final NoOpScope b = NodeApplierSet.CONSTRUCTOR;
    public static final NodeSetterKey d = NodeApplierSet.SET_MODIFIER;
    public static final NodeSetterKey e = NodeApplierSet.SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey f = NodeApplierSet.SET_MEASURE_POLICY;
    public static final NodeSetterKey g = NodeApplierSet.SET_COMPOSITE_KEY_HASH;

    private LH() {
    }
}
