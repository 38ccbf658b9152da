/*
 * Holds a nullable request id and a time kept as plain text.
 */
package com.ixnevia.zigap.model.servertime

import androidx.annotation.Keep

@Keep
data class ResponseServerTime(
	var requestId: String? = null,
	var time: String? = null
)
