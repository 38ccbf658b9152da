/*
 * Returns a value chosen by index: the third element cast to Int, the list itself, or its size.
 */
package app.core

class ListAccessor(private val index: Int, private val items: List<Any?>) : Function0<Any> {
    override fun invoke(): Any {
        when (index) {
            0 -> return items[2] as Int
            1 -> return items
            else -> return items.size
        }
    }
}
