package com.ixnevia.zigap.model.charge

import app.core.YC1
import androidx.annotation.Keep
import com.ixnevia.zigap.model.order.PaymentMethods

/**
 * chargeAmount is stored under the key "price", not its own name. Every field except sku lacks a
 * default, so all others must be passed, even if null. expirerDate and imageUrl are untyped
 * (Any?).
 */
@Keep
data class ChargeOrder(
	@field:YC1("price")
	val chargeAmount: Int?,
	@field:YC1("description")
	val description: String?,
	@field:YC1("expirerDate")
	val expirerDate: Any?,
	@field:YC1("id")
	val id: String?,
	@field:YC1("imageUrl")
	val imageUrl: Any?,
	@field:YC1("mobileOperatorItemType")
	val mobileOperatorItemType: String?,
	@field:YC1("mobileOperatorName")
	val mobileOperatorName:String?,
	@field:YC1("paymentMethods")
	val paymentMethods: List<PaymentMethods?>?,
	@field:YC1("registrationId")
	val registrationId: String?,
	@field:YC1("tax")
	val tax: Int?,
	@field:YC1("totalPrice")
	val totalPrice: Int?,
	@field:YC1("phoneNumber")
	val phoneNumber: String?,
	@field:YC1("sku")
	val sku: String? = null
)
