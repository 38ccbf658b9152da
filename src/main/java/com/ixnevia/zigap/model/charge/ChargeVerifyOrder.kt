package com.ixnevia.zigap.model.charge

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Fields are mutable with null defaults, so callers can fill them after construction.
 */
@Keep
data class ChargeVerifyOrder(
	@field:SerializedName("purchaseToken")
	var purchaseToken: String? = null,
	@field:SerializedName("orderId")
	var orderId: String? = null
) {
	/** The defaults constructor as Java callers (AppModule) call it: each set bit of mask leaves its field null. */
	constructor(purchaseToken: String?, orderId: String?, mask: Int, marker: app.core.RS?) :
		this(if (mask and 1 != 0) null else purchaseToken, if (mask and 2 != 0) null else orderId)
}
