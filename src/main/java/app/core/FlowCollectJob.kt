/*
 * Runs a producer block in a child coroutine and hands each value it sends, one at a time through
 * a rendezvous channel, to the collector, returning after the channel closes.
 */
package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun <T> flowCollectJob(collector: FlowCollector<T>, block: suspend (SendChannel<T>) -> Unit) {
	
	coroutineScope {
		val channel = Channel<T>(Channel.RENDEZVOUS)
		val job = launch {
			try {
				block(channel)
			} finally {
				// Closing in finally ends the loop below even when block throws or is cancelled.
				channel.close()
			}
		}
		
		for (item in channel) {
			collector.emit(item)
		}
		job.cancel()
	}
}
