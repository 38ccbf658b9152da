package com.ixnevia.zigap.model.sendotp

import app.core.YC1
import androidx.annotation.Keep

/**
 * Both fields are nullable, so a request can be built without either value.
 */
@Keep
data class SendOtpRequest(
	@YC1("hashCode")
	val hashCode: String?,
	@YC1("phoneNumber")
	val phoneNumber: String?
)
