/*
 * Calls the report service with the cached link's href and authToken, and emits the service's
 * result into collector.
 */
package app.core

import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.flow.FlowCollector

suspend fun PushNotificationReportRepository.PushNotificationReportSender(authToken: String, collector: FlowCollector<Any?>) {
    // Without a configured report link nothing is sent
    val link = AppGlobals.settingsCache.get("addUserPushNotificationReport") as Link? ?: return

    // A link without an href also emits nothing.
    val url = link.href ?: return

    collector.emit(api.service.report(url, authToken))
}
