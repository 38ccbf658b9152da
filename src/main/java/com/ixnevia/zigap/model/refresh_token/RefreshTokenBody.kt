package com.ixnevia.zigap.model.refresh_token

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * token defaults to null, so an empty body can be built without arguments.
 */
@Keep
data class RefreshTokenBody(
    @SerializedName("token")
    var token: String? = null
) {
    /** The defaults constructor as Java callers (AppModule) call it: bit 1 of mask leaves token null. */
    constructor(token: String?, mask: Int, marker: app.core.RS?) : this(if (mask and 1 != 0) null else token)
}
