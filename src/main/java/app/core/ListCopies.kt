package app.core

/** Coil's list copy for its component lists (toImmutableList), under the name the card sheet's adapter calls. */
object ListCopies {
    @JvmStatic
    fun copy(list: List<Any?>): List<Any?> = CollectionUtils.toImmutableList(list)
}
