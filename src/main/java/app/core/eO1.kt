package app.core

/** R8's name of kotlin.text's StringsKt (as SwitchLambda and CardToCardCallback call it): i0 startsWith, j0 toIntOrNull. */
object eO1 {
    @JvmStatic fun i0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun j0(text: String): Int? = text.toIntOrNull()
}
