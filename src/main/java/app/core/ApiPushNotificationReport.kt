package app.core

import com.ixnevia.zigap.model.push_notification_report.ResponsePushNotificationReport
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The server's push-notification report call; url is the registry's "addUserPushNotificationReport" link. */
interface ApiPushNotificationReport {
    @POST
    suspend fun report(@Url url: String, @Query("notificationId") notificationId: String): ResponsePushNotificationReport
}
