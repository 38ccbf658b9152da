/*
 * Collects the splash activity view model's stateFlow into a SplashStateCollector for that
 * activity, suspending until the flow completes.
 */
package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

class SplashViewModelObserver(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val upstreamFlow = activity.viewModel.stateFlow
        upstreamFlow.collect(SplashStateCollector(activity, 0))
    }
}
