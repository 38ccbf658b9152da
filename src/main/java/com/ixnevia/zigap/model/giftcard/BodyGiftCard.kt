package com.ixnevia.zigap.model.giftcard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of the gift-card check: the code the user typed. */
@Keep
data class BodyGiftCard(
    @field:SerializedName("code")
    var code: String? = null
) {
    /** The defaults constructor as Java callers (AppModule) call it: bit 1 of mask leaves code null. */
    constructor(code: String?, mask: Int, marker: app.core.RS?) : this(if (mask and 1 != 0) null else code)
}
