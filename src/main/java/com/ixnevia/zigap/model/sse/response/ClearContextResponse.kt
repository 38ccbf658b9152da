/*
 * Reports a success flag with a session id and title; none has a default, so each must be given.
 */
package com.ixnevia.zigap.model.sse.response

import androidx.annotation.Keep

@Keep
data class ClearContextResponse(
    val success: Boolean, val sessionId: Long, val sessionTitle: String
)
