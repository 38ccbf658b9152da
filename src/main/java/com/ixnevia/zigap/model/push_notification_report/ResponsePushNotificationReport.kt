package com.ixnevia.zigap.model.push_notification_report

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field defaults to null, so a no-argument instance has all fields unset.
 */
@Keep
data class ResponsePushNotificationReport(

    @YC1("success")
    var success: Boolean? = null,

    @YC1("error")
    var error: String? = null,

    @YC1("isFailure")
    var isFailure: Boolean? = null

)
