/*
 * Carries the result of verifying a charge order, readable by Gson and passable between Android
 * components as a Parcelable.
 */
package com.ixnevia.zigap.model.charge

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a key missing from the JSON stays null; a null success
 * therefore differs from false.
 */
@Keep
@Parcelize
data class ChargeVerifyOrderResponse(
		@field:SerializedName("orderId")
                val orderId: String? = null,
		@field:SerializedName("price")
                val price: Int? = null,
		@field:SerializedName("registrationId")
                val registrationId: Int? = null,
		@field:SerializedName("success")
                val success: Boolean? = null,
		@field:SerializedName("totalPrice")
                val totalPrice: Int? = null) : Parcelable
