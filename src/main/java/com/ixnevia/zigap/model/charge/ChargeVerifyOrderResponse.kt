package com.ixnevia.zigap.model.charge

import app.core.YC1
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel in a Bundle. registrationId is Int here, though ChargeOrder holds
 * it as String. A null success is neither true nor false.
 */
@Keep
@Parcelize
data class ChargeVerifyOrderResponse(
		@field:YC1("orderId")
                val orderId: String? = null,
		@field:YC1("price")
                val price: Int? = null,
		@field:YC1("registrationId")
                val registrationId: Int? = null,
		@field:YC1("success")
                val success: Boolean? = null,
		@field:YC1("totalPrice")
                val totalPrice: Int? = null) : Parcelable
