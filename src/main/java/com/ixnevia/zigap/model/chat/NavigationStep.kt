/*
 * Holds one route step for Gson: an encoded polyline and a latitude and longitude point.
 */
package com.ixnevia.zigap.model.chat

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Nullable fields default to null, so absent keys stay null.
 */
@Keep
data class NavigationStep (
    @SerializedName("id") var id: Int? = null,
    @SerializedName("polyline") var polyline: String?=null,
    @SerializedName("latitude") var latitude: Double?=null,
    @SerializedName("longitude") var longitude: Double?=null
)
