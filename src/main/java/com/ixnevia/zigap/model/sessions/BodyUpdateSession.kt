/*
 * Carries a title and a pinned flag, both required and non-null.
 */
package com.ixnevia.zigap.model.sessions

import androidx.annotation.Keep

@Keep
data class BodyUpdateSession(
    val title: String,
    val isPinned: Boolean
)
