package app.core

/** R8's name of kotlin.text's StringsKt (as SwitchLambda calls it): i0 startsWith. */
object eO1 {
    @JvmStatic fun i0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
