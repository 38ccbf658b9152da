/*
 * Holds a JSON reply to a contacts request as four nullable fields, each left null when its key is
 * absent.
 */
package com.ixnevia.zigap.model.contact

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ContactsResponse(
    @SerializedName("value") var value: Boolean? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("error") var error: String? = null,
    @SerializedName("isFailure") var isFailure: Boolean? = null
)
