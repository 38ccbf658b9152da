package com.ixnevia.zigap.model.charge

import app.core.YC1
import androidx.annotation.Keep

/**
 * url may be null, including when built with no arguments.
 */
@Keep
data class RedirectToBank(
		@field:YC1("url")
		val url: String? = null
)
