package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Reports to the server what happened to a push (the "addUserPushNotificationReport" link). */
class PushNotificationReportRepository(@JvmField val api: ApiPushNotificationReportImpl) {
    fun report(notificationId: String): Flow<Any?> = flow { PushNotificationReportSender(notificationId, this) }
}
