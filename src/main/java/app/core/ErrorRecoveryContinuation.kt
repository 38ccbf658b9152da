/*
 * Recovers from a failed flow according to caseIndex. Case 0 emits ClearSignal(true) to the given
 * collector for an IOException and rethrows anything else. Cases 1 to 8 emit ErrorState(exception)
 * to outerCollector, and cases 2 and 4 first pass the exception to r.d. Any other index calls r.d
 * and emits ClearSignal(true) to the given collector.
 */
package app.core

import io.sentry.android.core.r
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Error handlers for flow catch blocks; caseIndex selects the handler.
class ErrorRecoveryContinuation(
    private val caseIndex: Int,
    private val outerCollector: FlowCollector<Any?>? = null,
) { 
    suspend operator fun invoke(collector: FlowCollector<Any?>, exception: Throwable): Unit = run {
	when (caseIndex) {
            0 -> {
	        // Only I/O failures fall back to an empty value
	        if (exception is IOException) {
                    collector.emit(ClearSignal(true))
                }
	        else throw exception
            }
            1 -> {
	        // Cases 1 to 8 need outerCollector to be set, because the !! throws
	        // NullPointerException when it is null; the collector argument is not used in these
	        // cases.
	        outerCollector!!.emit(ErrorState(exception))
            }
            2 -> {
	        r.d("PodcastDebug", "Repository error: ${exception.message}", exception)
                outerCollector!!.emit(ErrorState(exception))
            }
            3 -> {
	        outerCollector!!.emit(ErrorState(exception))
            }
            4 -> {
	        r.d("PodcastDebug", "Repository error: ${exception.message}", exception)
                outerCollector!!.emit(ErrorState(exception))
            }
            5 -> {
	        outerCollector!!.emit(ErrorState(exception))
            }
            6 -> {
	        outerCollector!!.emit(ErrorState(exception))
            }
            7 -> {
	        outerCollector!!.emit(ErrorState(exception))
            }
            8 -> {
	        outerCollector!!.emit(ErrorState(exception))
            }
            else -> {
	        // Reached by any negative index or any index above 8, for example 9.
	        r.d("FirebaseSessionsRepo", "Error reading stored session data.", exception)
                collector.emit(ClearSignal(true))
            }
        }
    }
}
