package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the loaded application settings: once they are in (AppState holds them), the
 * splash screen moves on; a failed load shows the server-down screen.
 */
class SplashStateCollector(private val activity: SplashActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is SuccessState<*> -> activity.openNextScreen()
            is ErrorState -> activity.showServerDownFragment()
        }
    }
}
