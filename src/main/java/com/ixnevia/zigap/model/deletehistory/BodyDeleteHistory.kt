package com.ixnevia.zigap.model.deletehistory

import app.core.YC1
import androidx.annotation.Keep

/**
 * chatIds defaults to null, so a no-argument instance carries no ids.
 */
@Keep
data class BodyDeleteHistory(
    @YC1("chatIds") var chatIds: List<String>? =null
) {
    /** The defaults constructor as Java callers (AppModule) call it: bit 1 of mask leaves chatIds null. */
    constructor(chatIds: List<String>?, mask: Int, marker: app.core.RS?) : this(if (mask and 1 != 0) null else chatIds)
}
