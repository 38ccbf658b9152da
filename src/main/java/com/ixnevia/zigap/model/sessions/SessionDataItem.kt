/*
 * Describes one session record: its owner, title, flags, and an update time kept as text.
 */
package com.ixnevia.zigap.model.sessions

import androidx.annotation.Keep

@Keep
data class SessionDataItem(
    val id: Int,
    val isPinned: Boolean,
    val isSecured: Boolean,
    val title: String,
    val userId: Int,
    val updatedOn: String
)
