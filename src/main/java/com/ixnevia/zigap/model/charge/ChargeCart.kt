package com.ixnevia.zigap.model.charge

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

/**
 * Every field has a default, so a no-argument instance is valid. isTransportation alone has no key
 * annotation and defaults to false, not null.
 */
@Keep
data class ChargeCart @JvmOverloads constructor(
	@field:SerializedName("destPhoneNumber")
	val destPhoneNumber: String? = null,
	@field:SerializedName("id")
	val id: String? = null,
	@field:SerializedName("imageUrl")
	val imageUrl: String? = null,
	@field:SerializedName("link")
	val link: List<Link?>? = null,
	val isTransportation: Boolean? = false,
	/** The cart's title and price, which a tapped cart's charge menu entry is matched by. */
	@field:SerializedName("name")
	val name: String? = null,
	@field:SerializedName("price")
	val price: Long? = null
)
