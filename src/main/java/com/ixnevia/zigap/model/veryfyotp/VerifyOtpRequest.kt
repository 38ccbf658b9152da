/*
 * Bundles a phone number, hash code, one-time code and device details into one serialized request
 * body.
 */
package com.ixnevia.zigap.model.veryfyotp

import androidx.annotation.Keep
import app.core.SerializedName

/**
 * All fields default to null, so callers may fill only some; platform is an Int.
 */
@Keep
data class VerifyOtpRequest (
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("hashCode")
    var hashCode: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("deviceName")
    var deviceName: String? = null,
    @SerializedName("userAgent")
    var userAgent: String? = null,
    @SerializedName("platform")
    var platform: Int? = null
)
