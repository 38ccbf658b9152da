package app.core

/** Kotlin's empty list under this name. */
object EmptyItemList : List<Nothing> by emptyList() {
    override fun equals(other: Any?) = other is List<*> && other.isEmpty()
    override fun hashCode() = 1
    override fun toString() = "[]"
}

/** Kotlin's empty set under this name. */
object EmptyItemSet : Set<Nothing> by emptySet() {
    override fun equals(other: Any?) = other is Set<*> && other.isEmpty()
    override fun hashCode() = 0
    override fun toString() = "[]"
}

/** Kotlin's collection helpers under the names the app calls them by. */
object CollectionUtils {
    @JvmStatic
    fun toMutableList(collection: Collection<Any?>): ArrayList<Any?> = ArrayList(collection)

    @JvmStatic
    fun toImmutableList(list: List<Any?>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(list))

    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}

object CollectionSizes {
    /** collectionSizeOrDefault: the size of a collection, else the default. */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object SetUtils {
    @JvmStatic
    fun plus(set: Set<Any?>, element: Any?): Set<Any?> = set + element

    @JvmStatic
    fun minus(set: Set<Any?>, element: Any?): Set<Any?> = set - element
}

object NumberParser {
    /** text with every oldChar replaced by newChar (the receipt's Persian digits). */
    @JvmStatic
    fun replaceChar(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** count copies of text. */
    @JvmStatic
    fun repeat(count: Int, text: String): String = text.repeat(count)

    /** text with every oldValue replaced by newValue. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)


    /** The same replacement under the name Clarity's script start call calls (template, placeholder, arguments). */
    @JvmStatic
    fun format(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    /** The same replacement under the other name the chat rows call. */
    @JvmStatic
    fun replaceAll(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    /** Kotlin's String.toIntOrNull. */
    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}

/** A node that carries an id (ItemFilter's kinds 0 and 3 look one up by it). */
interface ElementNode {
    val id: Int
}

object NodeChecks {
    @JvmStatic
    fun matchesId(node: ElementNode, id: Int): Boolean? = node.id == id
}
