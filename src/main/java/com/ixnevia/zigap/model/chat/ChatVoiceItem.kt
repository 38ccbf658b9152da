package com.ixnevia.zigap.model.chat

import app.core.YC1
import androidx.annotation.Keep

/**
 * Both fields are nullable and default to null, so an empty instance is valid. Callers must handle
 * a missing link or order.
 */
@Keep
data class ChatVoiceItem(
    @YC1("link")
    var link: String? = null,

    @YC1("order")
    var order: Int? = null
)
