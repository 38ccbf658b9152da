/*
 * Builds the layout node's constructor and its four setters (measure policy, modifier, resolved
 * composition locals, compound key hash) once, at class initialization, from ComposeUiNode's
 * companion. Each instance is then handed out under many field and getter names. Aliases are the
 * same object, so callers that read different names share one factory or setter.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The layout node's factory and setters, under each name the composables read them by. The hash
 * setter and the composition-locals setter go by several names; each name is given the setter its
 * callers hand it the value of.
 */
public final class NodeApplierSet {
    /**
     * The companion supplies the library's own constructor and setter functions, and each wrapper
     * below is built once from one of its getters.
     */
    private static final ComposeUiNode.Companion NODE = ComposeUiNode.Companion;

    /**
     * NoOpScope.invoke calls the companion's constructor on each call, so every createNode gets a
     * fresh layout node while this wrapper stays shared.
     */
    public static final NoOpScope CONSTRUCTOR = new NoOpScope(NODE.getConstructor());
    /**
     * Each alias copies the reference and must stay below the field it names, because a static
     * initializer cannot read a later field by simple name.
     */
    public static final NoOpScope Constructor = CONSTRUCTOR;
    public static final NoOpScope constructor = CONSTRUCTOR;
    public static final NoOpScope constructorBlock = CONSTRUCTOR;
    public static final NoOpScope nodeFactory = CONSTRUCTOR;
    public static final NoOpScope factory = CONSTRUCTOR;

    /**
     * Built once, and every name below that points at it hands out this same measure-policy
     * setter.
     */
    public static final NodeSetterKey SET_MEASURE_POLICY = new NodeSetterKey(NODE.getSetMeasurePolicy());
    public static final NodeSetterKey SetMeasurePolicy = SET_MEASURE_POLICY;
    public static final NodeSetterKey setMeasurePolicy = SET_MEASURE_POLICY;

    public static final NodeSetterKey SET_MODIFIER = new NodeSetterKey(NODE.getSetModifier());
    public static final NodeSetterKey SetModifier = SET_MODIFIER;
    public static final NodeSetterKey setModifier = SET_MODIFIER;

    /**
     * The resolved-locals setter carries the most names of the four setters, and every one of them
     * is the same object.
     */
    public static final NodeSetterKey SET_RESOLVED_COMPOSITION_LOCALS =
            new NodeSetterKey(NODE.getSetResolvedCompositionLocals());
    public static final NodeSetterKey SetResolvedCompositionLocals = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey setResolvedCompositionLocals = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey SET_COMPOSITION_LOCALS = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey setCompositionLocals = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey setCompositionLocalMap = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey setLocalMap = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey SET_LOCALS = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey setLocals = SET_RESOLVED_COMPOSITION_LOCALS;
    /**
     * Java lets a field and a method share this name, and compositionContextKey() below returns
     * the same setter.
     */
    public static final NodeSetterKey compositionContextKey = SET_RESOLVED_COMPOSITION_LOCALS;
    // Callers hand these the composition-local map, not a density.
    public static final NodeSetterKey SET_DENSITY = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey SetDensity = SET_RESOLVED_COMPOSITION_LOCALS;

    /**
     * The compound key hash setter. setKey and SET_BLOCK are among its names, so code that uses
     * them writes the hash, not a key or block.
     */
    public static final NodeSetterKey SET_COMPOSITE_KEY_HASH = new NodeSetterKey(NODE.getSetCompositeKeyHash());
    public static final NodeSetterKey SetCompositeKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterKey setCompositeKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterKey SET_KEY_HASH = SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterKey setKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final NodeSetterKey setKey = SET_COMPOSITE_KEY_HASH;
    // Callers hand this the compound key hash.
    public static final NodeSetterKey SET_BLOCK = SET_COMPOSITE_KEY_HASH;

    private NodeApplierSet() {
    }

    /**
     * Each getter returns its field itself, so a field and its getter give identical objects.
     */
    public static NodeSetterKey measurePolicyKey() {
        return SET_MEASURE_POLICY;
    }

    public static NodeSetterKey compositionContextKey() {
        return SET_RESOLVED_COMPOSITION_LOCALS;
    }

    /** The setter applied after the measure policy and the locals: the compound key hash. */
    public static SetBlock constructorBlock() {
        // Declared as SetBlock, which NodeSetterKey must therefore be. The object handed out is
        // the hash setter, not the constructor.
        return SET_COMPOSITE_KEY_HASH;
    }

    // The names UiHelpers reads them by.
    public static final NodeSetterKey SET_POLICY = SET_MEASURE_POLICY;
    public static final NodeSetterKey SET_HASH = SET_COMPOSITE_KEY_HASH;

    public static NoOpScope nodeFactory() {
        return CONSTRUCTOR;
    }

    public static NodeSetterKey policySetter() {
        return SET_MEASURE_POLICY;
    }

    public static NodeSetterKey localsSetter() {
        return SET_RESOLVED_COMPOSITION_LOCALS;
    }

    public static NodeSetterKey hashSetter() {
        return SET_COMPOSITE_KEY_HASH;
    }

    public static NodeSetterKey modifierSetter() {
        return SET_MODIFIER;
    }

    // The names MiscUtils reads them by.
    public static final NodeSetterKey MEASURE_POLICY_SETTER = SET_MEASURE_POLICY;
    public static final NodeSetterKey LOCALS_SETTER = SET_RESOLVED_COMPOSITION_LOCALS;
    public static final NodeSetterKey MODIFIER_SETTER = SET_MODIFIER;
    public static final NodeSetterKey KEY_SETTER = SET_COMPOSITE_KEY_HASH;

    /**
     * The get-prefixed forms hand out the same shared instances as the fields above.
     */
    public static NoOpScope getConstructor() {
        return CONSTRUCTOR;
    }

    public static NodeSetterKey getMeasurePolicySetter() {
        return SET_MEASURE_POLICY;
    }

    public static NodeSetterKey getLocalsSetter() {
        return SET_RESOLVED_COMPOSITION_LOCALS;
    }

    public static NodeSetterKey getKeySetter() {
        return SET_COMPOSITE_KEY_HASH;
    }

    public static NodeSetterKey getModifierSetter() {
        return SET_MODIFIER;
    }
}
