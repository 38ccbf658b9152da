/*
 * Collects the splash activity's view model state, passing each value to SplashState.Loaded.
 */
package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity

class SplashStateLoader(
    private val activity: SplashActivity
) {
    suspend fun load() {
        activity.viewModel.state.collect(SplashState.Loaded)
    }
}
