/*
 * Pairs two strings, general and voiceCloning; @Keep stops shrinking from renaming them.
 */
package com.ixnevia.zigap.model.policy

import androidx.annotation.Keep

@Keep
data class ApplicationPolicy(
    val general: String,
    val voiceCloning: String
)
