/*
 * Returns what disposable.observe gives for the source with the argument 1.
 */
package app.core

private suspend fun ObserveFlowContinuation(
    disposable: ImageDisposable<*>,
    source: CoroutineSource<*>
): Any? = disposable.observe(source, 1)
