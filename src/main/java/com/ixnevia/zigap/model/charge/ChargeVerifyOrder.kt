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
) {
	/** The defaults constructor as Java callers (AppModule) call it: each set bit of mask leaves its field null. */
	constructor(purchaseToken: String?, orderId: String?, mask: Int, marker: app.core.RS?) :
		this(if (mask and 1 != 0) null else purchaseToken, if (mask and 2 != 0) null else orderId)
}
