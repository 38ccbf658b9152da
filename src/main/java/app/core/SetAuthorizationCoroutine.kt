/*
 * Sends the authorization request to the privacy service and emits the response; exceptions from
 * the call propagate to the collector.
 */
package app.core

import com.ixnevia.zigap.model.privacy.SetAuthorizationRequest
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.setAuthorization(
    apiPrivacy: ApiPrivacyImpl,
    request: SetAuthorizationRequest,
) {
    val response = apiPrivacy.service.setAuthorization(request)
    emit(response)
}
