/*
 * Holds one nullable Boolean, mapped to the serialized key "value".
 */
package com.ixnevia.zigap.model.toggle_share

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class ResponseToggleShare(
    @SerializedName("value")
    var value: Boolean? = null
)
