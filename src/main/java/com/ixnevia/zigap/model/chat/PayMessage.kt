/*
 * Holds a card-to-card payment message read from serialized data. Every field is nullable, so a
 * missing key leaves null, and only trackingNumber has a null default when the object is built in
 * code.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class PayMessage(
    @SerializedName(value = "message", alternate = ["Message", "msg"])
    var message: String?,

    @SerializedName(value = "originCard", alternate = ["origin_card", "OriginCard"])
    var originCard: String?,

    @SerializedName(value = "destinationCard", alternate = ["destination_card", "DestinationCard"])
    var destinationCard: String?,

    @SerializedName(value = "destinationCardHolderName", alternate = ["destination_card_holder_name", "DestinationCardHolderName"])
    var destinationCardHolderName: String?,

    @SerializedName(value = "amount", alternate = ["Amount"])
    var amount: Double?,

    @SerializedName(value = "registrationAddress", alternate = ["RegistrationAddress"])
    var registrationAddress: String?,

    @SerializedName(value = "trackingNumber", alternate = ["TrackingNumber"])
    var trackingNumber: String? = null
)
