/*
 * Emits Loading first, then loads the music item on the IO dispatcher and forwards each result to
 * the same collector, with failures routed through a recovery continuation.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

class LoadMusicAction(private val musicId: Int, private val viewModel: MainViewModel) {
    suspend fun run(flow: FlowCollector<Any?>) {
        flow.emit(Loading)
        val repository = viewModel.musicRepository
        val builder = FlowBuilder(2, MusicLoader(repository, musicId, null))
        val ioFlow = FlowUtils.flowOn(builder, Dispatchers.IO)
        val recovered = CatchingFlow(ioFlow, ErrorRecoveryContinuation(flow, null, 6), 0)
        recovered.collect(StateMachineInvoker(flow, 15))
    }
}
