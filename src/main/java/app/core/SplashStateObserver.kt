/*
 * Collects the activity view model's splash state and hands each value to a SplashLambda.
 */
package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity

suspend fun SplashStateObserver(activity: SplashActivity) {
    activity.viewModel.splashState.collect(
        SplashLambda(activity, 2)
    )
}
