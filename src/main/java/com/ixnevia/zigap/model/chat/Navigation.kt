/*
 * Describes one route read by Gson from JSON: an encoded overview polyline, distance and duration
 * each as a number and a text, and its ordered steps.
 */
package com.ixnevia.zigap.model.chat

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field is nullable and defaults to null, so a missing key leaves it null.
 */
@Keep
data class Navigation (
    @SerializedName("id") var id: Int?=null,
    @SerializedName("overviewPolyline") var overviewPolyline: String?=null,
    @SerializedName("distanceValue") var distanceValue: Double?=null,
    @SerializedName("distanceText") var distanceText: String?=null,
    @SerializedName("durationValue") var durationValue: Double?=null,
    @SerializedName("durationText") var durationText: String?= null,
    @SerializedName("navigationSteps") var navigationSteps:  List<NavigationStep>?=null
)
