package com.ixnevia.zigap.model.charge

import app.core.YC1
import androidx.annotation.Keep

/**
 * Fields are mutable with null defaults, so callers can fill them after construction.
 */
@Keep
data class ChargeVerifyOrder(
	@field:YC1("purchaseToken")
	var purchaseToken: String? = null,
	@field:YC1("orderId")
	var orderId: String? = null
)
