/*
 * Holds a charge order as Gson reads it from JSON, with the JSON "price" key landing in
 * chargeAmount. expirerDate and imageUrl are typed Any?, so they keep whatever JSON type arrives.
 */
package com.ixnevia.zigap.model.charge

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixnevia.zigap.model.order.PaymentMethods

/**
 * Only sku has a default, so Kotlin callers must pass every other field, even when it is null.
 */
@Keep
data class ChargeOrder(
	@field:SerializedName("price")
	val chargeAmount: Int?,
	@field:SerializedName("description")
	val description: String?,
	@field:SerializedName("expirerDate")
	val expirerDate: Any?,
	@field:SerializedName("id")
	val id: String?,
	@field:SerializedName("imageUrl")
	val imageUrl: Any?,
	@field:SerializedName("mobileOperatorItemType")
	val mobileOperatorItemType: String?,
	@field:SerializedName("mobileOperatorName")
	val mobileOperatorName:String?,
	@field:SerializedName("paymentMethods")
	val paymentMethods: List<PaymentMethods?>?,
	@field:SerializedName("registrationId")
	val registrationId: String?,
	@field:SerializedName("tax")
	val tax: Int?,
	@field:SerializedName("totalPrice")
	val totalPrice: Int?,
	@field:SerializedName("phoneNumber")
	val phoneNumber: String?,
	@field:SerializedName("sku")
	val sku: String? = null
)
