package com.ixnevia.zigap.model.search

import app.core.YC1
import androidx.annotation.Keep

/**
 * searchTerm is non-null, though nothing here rejects an empty string.
 */
@Keep
data class ChatSearchRequest(

    @YC1("SearchTerm")
    val searchTerm: String
)
