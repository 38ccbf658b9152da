/*
 * Holds the single url field that Gson reads from a JSON response.
 */
package com.ixnevia.zigap.model.charge

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RedirectToBank(
		@field:SerializedName("url")
		val url: String? = null
)
