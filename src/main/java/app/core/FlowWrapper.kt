package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged flow operator, one kind per call site; the audio state's collectors (8, 10) and the contacts'
 * lookup (6) get every value of the wrapped flow as it comes.
 */
class FlowWrapper<T>(private val flow: Flow<T>, @JvmField val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
