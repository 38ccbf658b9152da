/*
 * Holds a serialized advertisement response: success flag, string payload, message list and
 * pascalCase flag, each defaulting to null.
 */
package com.ixnevia.zigap.model.advertisment

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class ResponseAdvertisement(
    @SerializedName("pascalCase")
    var pascalCase: Boolean? = null,
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("messages")
    var messages: List<String>? = null,
    @SerializedName("success")
    var success: Boolean? = null
)
