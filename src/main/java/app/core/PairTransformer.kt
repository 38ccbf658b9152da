/*
 * Unpacks a pair into anchors and a payload, casts the held animator values' data to ActionData,
 * and passes all three to the stored function.
 */
package app.core

class PairTransformer(
    private val first: suspend (ActionData, DraggableAnchors<String>?, Any?) -> Unit,
    private val second: AnimatorValues
) : suspend (Pair<Any?, Any?>) -> Unit {
    override suspend operator fun invoke(p: Pair<Any?, Any?>) {
        // A null first element passes through as null anchors; a non-null value of another class
        // throws ClassCastException.
        val anchors = p.first as DraggableAnchors<String>?

        val data = second.data as ActionData

        first.invoke(data, anchors, p.second)
    }
}
