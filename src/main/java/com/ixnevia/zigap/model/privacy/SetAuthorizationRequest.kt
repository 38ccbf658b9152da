package com.ixnevia.zigap.model.privacy

import app.core.YC1
import androidx.annotation.Keep

/**
 * Only pin lacks a default, so every caller must supply it.
 */
@Keep
data class SetAuthorizationRequest(
    @YC1("method") val method: Int = 1,
    @YC1("pin") val pin: String,
    @YC1("publicKey") val publicKey: String = ""
)
