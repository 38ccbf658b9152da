/*
 * Holds the access and refresh tokens read from JSON; each is nullable and defaults to null.
 */
package com.ixnevia.zigap.model.refresh_token

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RefreshTokenResponse(
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("refreshToken")
    val refreshToken: String? = null
)
