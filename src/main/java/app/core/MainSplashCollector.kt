/*
 * Passes each splash state from the activity's splash view model to a MainActivityCallback for
 * that activity.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity

class MainSplashCollector(private val activity: MainActivity) {

    suspend fun collect() {
        val splashViewModel = activity.splashViewModel

        splashViewModel.splashState.collect(MainActivityCallback(activity, 4))
    }
}
