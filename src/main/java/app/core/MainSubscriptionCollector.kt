/*
 * Collects the main view model's subscription state flow, handing each value to
 * MainActivityCallback built with the activity and 1.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity

suspend fun mainSubscriptionCollector(activity: MainActivity) {
    activity.viewModel.get_subscriptionStateFlow()
        .collect(MainActivityCallback(activity, 1))
}
