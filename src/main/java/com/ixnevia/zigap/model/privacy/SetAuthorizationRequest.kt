/*
 * Request body whose JSON keys are fixed by SerializedName; only pin must be passed, while method
 * and publicKey have defaults.
 */
package com.ixnevia.zigap.model.privacy

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SetAuthorizationRequest(
    @SerializedName("method") val method: Int = 1,
    @SerializedName("pin") val pin: String,
    @SerializedName("publicKey") val publicKey: String = ""
)
