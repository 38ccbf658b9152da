/*
 * For each item the holder yields, launches a StateSyncCoroutine. It is given the holder's current
 * value, or the item when that value is null or a Sentinel.
 */
package app.core

suspend fun IterateLaunchLambda(
    scope: CoroutineScope2,
    holder: StateHolder3,
    saved: SavedState,
    left: ValueHolder2,
    right: ValueHolder2,
) {
    val iterator = holder.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        var current: Any? = holder.current()
        if (current is Sentinel) {
            current = null
        }
        val value = current ?: item
        AppUtils.startCoroutine(scope, null, null, StateSyncCoroutine(value, saved, left, right), 3)
    }
}
