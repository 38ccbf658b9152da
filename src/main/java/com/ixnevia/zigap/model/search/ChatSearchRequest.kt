/*
 * Carries one search term, serialized under the JSON key SearchTerm.
 */
package com.ixnevia.zigap.model.search

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChatSearchRequest(

    @SerializedName("SearchTerm")
    val searchTerm: String
)
