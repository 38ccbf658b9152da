/*
 * Immutable value pairing a navigation JSON string with a latitude and longitude.
 */
package com.ixnevia.zigap.model.sse.response.request

import androidx.annotation.Keep

@Keep
data class NavigationPayload(
    val navigationJson: String,
    val latitude: Double,
    val longitude: Double
)
