package com.ixnevia.zigap.model.refresh_token

import app.core.YC1
import androidx.annotation.Keep

/**
 * token defaults to null, so an empty body can be built without arguments.
 */
@Keep
data class RefreshTokenBody(
    @YC1("token")
    var token: String? = null
)
