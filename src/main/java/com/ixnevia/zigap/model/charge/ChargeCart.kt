package com.ixnevia.zigap.model.charge

import app.core.YC1
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

/**
 * Every field has a default, so a no-argument instance is valid. isTransportation alone has no key
 * annotation and defaults to false, not null.
 */
@Keep
data class ChargeCart @JvmOverloads constructor(
	@field:YC1("destPhoneNumber")
	val destPhoneNumber: String? = null,
	@field:YC1("id")
	val id: String? = null,
	@field:YC1("imageUrl")
	val imageUrl: String? = null,
	@field:YC1("link")
	val link: List<Link?>? = null,
	val isTransportation: Boolean? = false,
	/** The cart's title and price, which a tapped cart's charge menu entry is matched by. */
	@field:YC1("name")
	val name: String? = null,
	@field:YC1("price")
	val price: Long? = null
)
