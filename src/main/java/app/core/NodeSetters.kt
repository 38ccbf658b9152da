package app.core

/** The layout node's factory and setters (ComposeUiNode's), under the names the composables read them by. */
object NodeSetters {
    @Suppress("UNCHECKED_CAST")
    @JvmField val CONSTRUCTOR: () -> Any? = NodeApplierSet.CONSTRUCTOR as () -> Any?
    @JvmField val SET_POLICY = NodeApplierSet.SET_MEASURE_POLICY
    @JvmField val SET_LOCALS = NodeApplierSet.SET_RESOLVED_COMPOSITION_LOCALS
    @JvmField val SET_HASH = NodeApplierSet.SET_COMPOSITE_KEY_HASH
    @JvmField val SET_MODIFIER = NodeApplierSet.SET_MODIFIER

    @JvmStatic fun nodeFactory() = CONSTRUCTOR

    @JvmStatic fun policySetter() = SET_POLICY

    @JvmStatic fun localsSetter() = SET_LOCALS

    @JvmStatic fun hashSetter() = SET_HASH

    @JvmStatic fun modifierSetter() = SET_MODIFIER
}
