package app.core

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * A job completed by hand (kotlinx.coroutines' JobImpl, MiscUtils.createDefaultInstance), on the
 * library's public Job(); initParent links it to a parent whose cancellation cancels it.
 */
class CompletableHandle(@JvmField val active: Boolean) : CompletableJob by Job() {
    fun initParent(parent: Job?) {
        parent?.invokeOnCompletion { cause -> if (cause != null) cancel(kotlinx.coroutines.CancellationException("parent cancelled", cause)) }
    }
}
