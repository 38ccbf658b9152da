/*
 * Holds an optional expiry length in minutes, read by Gson from key expiredTimeInMinute.
 */
package com.ixnevia.zigap.model.sendotp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SendOtpResponse(
	@SerializedName("expiredTimeInMinute")
	var expiredTimeInMinute: Int? = null
)
