/*
 * Builds a flow from TimedFlowCollector over the repository with the start time and file id, runs
 * it on the background dispatcher and collects it into SessionCallback; any Exception is logged
 * with the file id and not rethrown.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun deleteFileCoroutine(viewModel: MainViewModel, startTime: Long, fileId: Long) {
    try {
        val repo = viewModel.applicationRepository
        val se = TimedFlowCollector(repo, startTime, fileId, null)
        val pb = FlowUtils.applyContext(FlowBuilder(2, se), DispatcherProvider.background)
        val jj = SessionCallback(viewModel, fileId, startTime)
        pb.collect(jj)
    } catch (e: Exception) {
        io.sentry.android.core.r.d(viewModel.TAG, "Exception deleting file $fileId", e)
    }
}
