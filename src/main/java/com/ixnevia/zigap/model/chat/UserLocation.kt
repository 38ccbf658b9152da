package com.ixnevia.zigap.model.chat

import app.core.YC1
import androidx.annotation.Keep

/**
 * Both default to null, so an unknown position is null, not 0.0.
 */
@Keep
data class UserLocation(
    @YC1("latitude")
    var latitude: Double? = null,
    @YC1("longitude")  var longitude: Double? = null
)
