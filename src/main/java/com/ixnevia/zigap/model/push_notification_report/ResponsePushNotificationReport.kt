/*
 * Reply to a push notification report; every field defaults to null, so a key absent from the JSON
 * stays null.
 */
package com.ixnevia.zigap.model.push_notification_report

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponsePushNotificationReport(

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("error")
    var error: String? = null,

    @SerializedName("isFailure")
    var isFailure: Boolean? = null

)
