package com.ixnevia.zigap.model.chat

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field defaults to null, so partial payloads still construct; readers must null-check each
 * value.
 */
@Keep
data class Navigation (
    @YC1("id") var id: Int?=null,
    @YC1("overviewPolyline") var overviewPolyline: String?=null,
    @YC1("distanceValue") var distanceValue: Double?=null,
    @YC1("distanceText") var distanceText: String?=null,
    @YC1("durationValue") var durationValue: Double?=null,
    @YC1("durationText") var durationText: String?= null,
    @YC1("navigationSteps") var navigationSteps:  List<NavigationStep>?=null
)
