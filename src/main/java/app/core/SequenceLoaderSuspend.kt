package app.core

import kotlinx.coroutines.flow.FlowCollector

/** Loads the pause time for [loop] and emits it into the flow. */
class SequenceLoaderSuspend(
    private val repository: PodcastPauseTimeRepository,
    private val loop: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Emits one value; a failing request throws out of the flow instead.
        collector.emit(repository.apiMusicImpl.api.getPauseTime(loop))
    }
}
