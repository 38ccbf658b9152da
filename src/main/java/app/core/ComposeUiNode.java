/*
 * Gathers the layout node's companion and NodeApplierSet's constructor and setter keys into static
 * fields, so code that emits layout nodes reads them from one class.
 */
package app.core;

/**
 * The layout node's factory and setters (Compose's ComposeUiNode.Companion), as static fields.
 */
public final class ComposeUiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion =
            androidx.compose.ui.node.ComposeUiNode.Companion;
    /**
     * The same object as Companion, under a lowercase name for callers that use it.
     */
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = Companion;
    public static final NoOpScope Constructor = NodeApplierSet.CONSTRUCTOR;
    public static final NodeSetterKey SetMeasurePolicy = NodeApplierSet.SET_MEASURE_POLICY;
    public static final NodeSetterKey SetModifier = NodeApplierSet.SET_MODIFIER;
    public static final NodeSetterKey SetResolvedCompositionLocals = NodeApplierSet.SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey SetCompositionLocals = NodeApplierSet.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterKey SetCompositeKeyHash = NodeApplierSet.SET_COMPOSITE_KEY_HASH;

    /**
     * Only static fields, so no instance is made.
     */
    private ComposeUiNode() {
    }
}
