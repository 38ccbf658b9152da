package com.ixnevia.zigap.model.refresh_token

import app.core.YC1
import androidx.annotation.Keep

/**
 * Either token may be missing; check both for null before storing them.
 */
@Keep
data class RefreshTokenResponse(
    @YC1("accessToken")
    val accessToken: String? = null,
    @YC1("refreshToken")
    val refreshToken: String? = null
)
