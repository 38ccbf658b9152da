/*
 * Sends the stored navigation request, together with the user's coordinates, to the SSE chat
 * manager. A blank payload, a thrown exception or no network each becomes a Failure on
 * chatStateFlow. SendLocationTask runs this as a coroutine body.
 */
package app.core

import app.core.Resource.Failure
import com.ixnevia.zigap.model.sse.response.request.NavigationPayload
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.first

internal suspend fun SendNavigationLocationLambda(
    viewModel: MainViewModel,
    lat: Double,
    lng: Double
) {
    // Location state is reset before any check, so it ends as ContactIdle on every path.
    viewModel.locationStateFlow.value = ContactIdle
    // Only the first value of the connectivity flow is read, so this is a one-time check.
    val isConnected = viewModel.networkChecker.isConnected().first()

    if (isConnected) {
        if (viewModel.locationJson.isBlank()) {
            io.sentry.android.core.r.c(
                viewModel.TAG,
                "sendNavigationLocation called but locationJson is blank."
            )
            viewModel.chatStateFlow.emit(Failure(Exception("Navigation data not found.")))
            return
        }
        try {
            // A missing token becomes an empty string.
            val token = AppPreferences.getString("TOKEN", "") ?: ""
            val payload = NavigationPayload(viewModel.locationJson, lat, lng)
            // locationJson is cleared after the payload is built. A repeated call before a new
            // value is stored therefore takes the blank branch.
            viewModel.locationJson = ""
            viewModel.sseChatManager.startNavigationStream(payload, token)
        } catch (e: Exception) {
            io.sentry.android.core.r.d(viewModel.TAG, "SSE sendNavigationLocation error: ", e)
            viewModel.chatStateFlow.emit(Failure(e))
        }
    } else {
        io.sentry.android.core.r.t(viewModel.TAG, "sendLocation: No network connection.")
        viewModel.chatStateFlow.emit(Failure(Exception("Please check your network connection.")))
    }
}

/** Sends the user's position for a map or navigation answer. */
class SendLocationTask(private val viewModel: com.ixnevia.zigap.ui.main.MainViewModel, private val lat: Double, private val lng: Double, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        SendNavigationLocationLambda(viewModel, lat, lng)
    }
}
