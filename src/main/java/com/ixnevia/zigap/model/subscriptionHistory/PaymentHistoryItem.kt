/*
 * Holds one payment history entry as nullable, JSON-keyed fields, including the origin and
 * destination card numbers and holder names.
 */
package com.ixnevia.zigap.model.subscriptionHistory

import androidx.annotation.Keep
import app.core.JsonKey

/**
 * The id is an Int here, while the subscription Data record keeps its id as a String; price and
 * registrationDate stay as strings.
 */
@Keep
data class PaymentHistoryItem(
    @JsonKey("id")
    val id: Int?,
    @JsonKey("title")
    val title: String?,
    @JsonKey("type")
    val type: String?,
    @JsonKey("price")
    val price: String?,
    @JsonKey("registrationDate")
    val registrationDate: String?,
    @JsonKey("status")
    val status: String?,
    @JsonKey("icon")
    val icon: String?,
    @JsonKey("originCardNumber")
    val originCardNumber: String?,
    @JsonKey("originCardHolderName")
    val originCardHolderName: String?,
    @JsonKey("destinationCardNumber")
    val destinationCardNumber: String?,
    @JsonKey("destinationCardHolderName")
    val destinationCardHolderName: String?,
)
