package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the splash screen's update check ([kind] 2): with no maintenance the settings load
 * goes on; a refused session ("401") is cleared first; a server that is down or unreachable shows
 * the server-down screen.
 */
class SplashLambda(private val activity: SplashActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is SuccessState<*> -> {
                val update = value.data as? com.ixnevia.zigap.model.update.Update
                if (update != null && update.isMaintenanceModeEnabled()) {
                    activity.showServerDownFragment()
                } else {
                    activity.viewModel.proceed()
                }
            }
            is ErrorState -> {
                if (value.error.message == "401") {
                    AppPreferences.clear()
                    activity.viewModel.proceed()
                } else {
                    activity.showServerDownFragment()
                }
            }
        }
    }
}
