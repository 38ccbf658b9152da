/*
 * Carries a disaster-mode flag, false by default, plus an optional description.
 */
package com.ixnevia.zigap.model.disaster

import androidx.annotation.Keep

@Keep
data class DisasterResponse(
    val disaster_mode: Boolean = false,
    val description: String? = null,
)
