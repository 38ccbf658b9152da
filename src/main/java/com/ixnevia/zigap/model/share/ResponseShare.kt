package com.ixnevia.zigap.model.share

import app.core.YC1
import androidx.annotation.Keep

/**
 * Kept through code shrinking; url defaults to null, so callers must handle a missing link.
 */
@Keep
data class ResponseShare(@field:YC1("url") var url: String? = null)
