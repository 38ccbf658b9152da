package app.core

/** R8's name of Kotlin's EmptyMap; a_4 (a, as SwitchLambda reads it) is the empty map. */
object o30 {
    @JvmField
    val a_4: Map<Any?, Any?> = emptyMap()

    val a: Map<Any?, Any?> get() = a_4
}
