package app.core

/** R8's name of Kotlin's Pair: a_4 its first, b its second. */
typealias uc1 = Pair<*, *>

val Pair<*, *>.a_4 get() = first
val Pair<*, *>.b get() = second
