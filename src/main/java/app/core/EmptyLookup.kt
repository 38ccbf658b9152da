package app.core

/** The shared empty map that a name lookup with no names stands for. */
object EmptyLookup {
    @JvmField val INSTANCE: Map<Any?, Any?> = emptyMap()
}
