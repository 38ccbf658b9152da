/*
 * Carries one nullable url that Gson reads from the "url" JSON key.
 */
package com.ixnevia.zigap.model.share

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseShare(@field:SerializedName("url") var url: String? = null)
