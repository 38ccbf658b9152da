/*
 * Gson-mapped latitude and longitude pair; both default to null, so it can be built empty.
 */
package com.ixnevia.zigap.model.chat

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UserLocation(
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")  var longitude: Double? = null
)
