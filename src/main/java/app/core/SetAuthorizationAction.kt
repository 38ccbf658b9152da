/*
 * Marks loading, sends a set-authorization request and routes its results or errors back into this
 * view model.
 */
package app.core

import com.ixnevia.zigap.model.privacy.SetAuthorizationRequest
import kotlinx.coroutines.flow.catch

/**
 * Sets loading and collects the set-authorization flow.
 */
suspend fun ProfileSettingsViewModel.setAuthorizationAction(userId: Int, channelName: String?, timeZoneId: String?) {
    loadingState.value = LoadingState.Loading
    // A null channelName becomes the text "null" through toString, while a null timeZoneId becomes
    // an empty string.
    val request = SetAuthorizationRequest(userId, channelName.toString(), timeZoneId ?: "")
    privacyRepository.setAuthorization(request).catch { handleError(it) }.collect(SetAuthorizationCollector(this, userId))
}
