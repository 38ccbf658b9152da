/*
 * Moves the collector to the element's position in the list, unless the element is absent, already
 * on that page, or the guard is busy.
 */
package app.core

class IndexLookupLambda(
    val list: List<Any?>,
    val element: Any?,
    val collector: EventQueue
) {

    suspend fun invokeSuspend() {
        val index = list.indexOf(element)
        if (index != -1) {
            val currentPage = (collector.state.counter as Counter).current()
            if (currentPage != index && !collector.guard.isBusy()) {
                collector.moveTo(index)
            }
        }
    }
}
