package app.core

/** What MiscUtils.joinToString turns each element into. */
fun interface ElementTransform {
    fun transform(element: Any?): CharSequence
}
