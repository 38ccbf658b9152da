/*
 * Immutable record of one subscription's status, description, price, period bounds, day counts and
 * title.
 */
package com.ixnevia.zigap.model.subscription

import app.core.SerializedName
import androidx.annotation.Keep

/**
 * Every property is nullable, so callers must handle null, including both day counts and their
 * display texts; each SerializedName key matches its property name.
 */
@Keep
data class SubscriptionItem(
    @SerializedName("activeStatus") val activeStatus: String?,
    @SerializedName("activeStatusText") val activeStatusText: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("from") val from: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("subscriptionDays") val subscriptionDays: Int?,
    @SerializedName("remainingDays") val remainingDays: Int?,
    @SerializedName("remainingDaysText") val remainingDaysText: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("to") val to: String?
)
