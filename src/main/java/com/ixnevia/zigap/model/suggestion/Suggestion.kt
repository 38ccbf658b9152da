/*
 * Models a suggestion whose title, body, icon and SuggestionItem list all default to null, so it
 * can be built with no arguments.
 */
package com.ixnevia.zigap.model.suggestion

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class Suggestion(
    val id: String? = null,
    var title: String? = null,
    var body: String? = null,
    var icon: String? = null,
    var items: ArrayList<SuggestionItem>? = null
)
