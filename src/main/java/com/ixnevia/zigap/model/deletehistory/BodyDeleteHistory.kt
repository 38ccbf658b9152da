package com.ixnevia.zigap.model.deletehistory

import app.core.YC1
import androidx.annotation.Keep

/**
 * chatIds defaults to null, so a no-argument instance carries no ids.
 */
@Keep
data class BodyDeleteHistory(
    @YC1("chatIds") var chatIds: List<String>? =null
)
