/*
 * Pairs a nullable hash code and phone number, each under a fixed JSON key for Gson.
 */
package com.ixnevia.zigap.model.sendotp

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SendOtpRequest(
	@SerializedName("hashCode")
	val hashCode: String?,
	@SerializedName("phoneNumber")
	val phoneNumber: String?
)
