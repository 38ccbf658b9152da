/*
 * Sets the view model state to Loading before anything else, then collects a timer request flow
 * from the profile repository, passed through TimerErrorHandler, into a ResponseHandler.
 */
package app.core

import app.core.IY
import app.core.ProfileSettingsViewModel

class TimerFlowStarter(
    private val host: ProfileSettingsViewModel
) {
    suspend fun start() {
        host.state.value = Loading
        val repository = host.profileRepository
        val request = SourceForwarder(2, TimerRequest(repository, null)).flow(IY.b).flowOnAsRetryTimes(3L)
        ChainedFlow(request, TimerErrorHandler(2, null, host), 0).collect(
            ResponseHandler(host, 2, 0.toByte())
        )
    }
}
