package com.ixnevia.zigap.model.deletehistory

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * chatIds defaults to null, so a no-argument instance carries no ids.
 */
@Keep
data class BodyDeleteHistory(
    @SerializedName("chatIds") var chatIds: List<String>? =null
) {
    /** The defaults constructor as Java callers (AppModule) call it: bit 1 of mask leaves chatIds null. */
    constructor(chatIds: List<String>?, mask: Int, marker: app.core.RS?) : this(if (mask and 1 != 0) null else chatIds)
}
