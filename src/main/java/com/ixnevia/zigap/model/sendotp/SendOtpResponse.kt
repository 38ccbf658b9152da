package com.ixnevia.zigap.model.sendotp

import app.core.YC1
import androidx.annotation.Keep

/**
 * Defaults to null, so callers must handle a response with no expiry time.
 */
@Keep
data class SendOtpResponse(
	@YC1("expiredTimeInMinute")
	var expiredTimeInMinute: Int? = null
)
