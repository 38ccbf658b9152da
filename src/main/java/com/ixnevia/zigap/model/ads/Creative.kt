/*
 * Serializable wrapper holding exactly one linear creative, which @Keep protects from code
 * shrinking.
 */
package com.ixnevia.zigap.model.ads

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
 data class Creative(val linear: LinearCreative)
