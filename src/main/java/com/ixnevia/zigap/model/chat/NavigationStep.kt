package com.ixnevia.zigap.model.chat

import app.core.YC1
import androidx.annotation.Keep

/**
 * All fields are optional, so latitude and longitude need null checks.
 */
@Keep
data class NavigationStep (
    @YC1("id") var id: Int? = null,
    @YC1("polyline") var polyline: String?=null,
    @YC1("latitude") var latitude: Double?=null,
    @YC1("longitude") var longitude: Double?=null
)
