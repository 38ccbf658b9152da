/*
 * Holds one session's details; every property is nullable, so any field may be absent after
 * parsing.
 */
package com.ixnevia.zigap.model.privacy

import androidx.annotation.Keep

@Keep
data class ActiveSessionResponse(
    val id: String?,
    val deviceName: String?,
    val userAgent: String?,
    val lastActivity: String?,
    val ipAddress: String?,
    val platform: Int?,
    val isCurrentDevice: Boolean?,
)
