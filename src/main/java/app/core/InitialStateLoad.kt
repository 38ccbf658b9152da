package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The splash view model's first job (launchInit): the update check. Its answer goes to
 * SplashCallback's update branch (splashState); a failed call reports the server as unreachable.
 */
class InitialStateLoad(
    @JvmField val contactViewModel: ContactViewModel2,
    completion: Any?
) : Function2<Any?, Any?, Any?> by (initialLoad(contactViewModel) as Function2<Any?, Any?, Any?>)

private fun initialLoad(viewModel: ContactViewModel2): Any {
    val block: suspend (Any?) -> Unit = {
        viewModel.reportState.value = Loading
        try {
            val result = withContext(Dispatchers.IO) { viewModel.applicationRepository.checkUpdate() }
            SplashCallback(viewModel, 1).emit(result)
        } catch (e: java.io.IOException) {
            viewModel.reportState.value = ErrorState(e)
        }
    }
    return block
}

/**
 * The flow operator of the settings load: a failed or timed-out load puts an ErrorState in
 * syncState, which the splash screen shows as the server-down screen.
 */
class SyncFlowOperator(
    private val viewModel: ContactViewModel2,
    completion: Any?,
    kind: Int
) : Function3<Any?, Any?, Any?, Any?> by (syncError(viewModel) as Function3<Any?, Any?, Any?, Any?>)

private fun syncError(viewModel: ContactViewModel2): Any {
    val block: suspend (Any?, Any?) -> Unit = { _, error -> viewModel.syncState.value = ErrorState(error as Throwable) }
    return block
}
