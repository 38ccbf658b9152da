/*
 * Pairs a nullable access token with a nullable refresh token, each under its own serialized key.
 */
package com.ixnevia.zigap.model.veryfyotp

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class TokenResult(
    @SerializedName("accessToken") val accessToken:String?,
    @SerializedName("refreshToken") val refreshToken: String?
)
