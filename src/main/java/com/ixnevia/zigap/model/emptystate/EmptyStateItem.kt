/*
 * An ordered entry with title, body, icon and nested items, all required and read-only.
 */
package com.ixnevia.zigap.model.emptystate

import androidx.annotation.Keep

@Keep
data class EmptyStateItem(
    val body: String,
    val icon: String,
    val id: String,
    val items: List<Item>,
    val order: Int,
    val title: String
)
