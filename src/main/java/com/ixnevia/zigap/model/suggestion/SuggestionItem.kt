/*
 * Models one entry of a Suggestion's items list; both properties default to null.
 */
package com.ixnevia.zigap.model.suggestion

import androidx.annotation.Keep

@Keep
data class SuggestionItem(
    val id: String? = null,
    var body: String? = null
)
