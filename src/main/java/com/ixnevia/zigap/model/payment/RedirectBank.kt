/*
 * Holds one nullable url, read from the url key.
 */
package com.ixnevia.zigap.model.payment

import androidx.annotation.Keep

@Keep
data class RedirectBank (
	@app.core.SerializedName("url") val url : String?
)
