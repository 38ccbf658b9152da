package com.ixnevia.zigap.model.chat

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
@Keep
data class Type(
    @YC1("key")
    var key: Int? = null,
    @YC1("title")var title: String? = null
)
