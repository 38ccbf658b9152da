/*
 * Feeds every EventBus event to a MainActivityCallback built on the activity, suspending while it
 * collects.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity

suspend fun ActivityFlowCollector(activity: MainActivity) {
    val logicFlow = EventBus.events
    logicFlow.collect(MainActivityCallback(activity, 2))
}
