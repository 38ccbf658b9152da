package app.core

import kotlin.coroutines.Continuation

class SuspendValueLoader(private val owner: ApplicationRepository) : suspend (FlowCollector2) -> Unit {

    /** As loadAppRepository builds it, with the continuation of a block not yet started. */
    constructor(owner: ApplicationRepository, completion: Continuation<*>?) : this(owner)

    /** The flow builder's block: each collection loads once. */
    override suspend fun invoke(collector: FlowCollector2) = load(collector)

    suspend fun load(collector: FlowCollector2) {
        val result = owner.api.service.fetchData()
        collector.emit(result)
    }
}
