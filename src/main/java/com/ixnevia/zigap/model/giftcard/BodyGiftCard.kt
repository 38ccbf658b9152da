package com.ixnevia.zigap.model.giftcard

import androidx.annotation.Keep
import app.core.YC1

/** The body of the gift-card check: the code the user typed. */
@Keep
data class BodyGiftCard(
    @field:YC1("code")
    var code: String? = null
) {
    /** The defaults constructor as Java callers (AppModule) call it: bit 1 of mask leaves code null. */
    constructor(code: String?, mask: Int, marker: app.core.RS?) : this(if (mask and 1 != 0) null else code)
}
