/*
 * Models one page of payment plans: the outer class holds paging counters and a list of plan
 * entries, and each property is tied to a key by its serialized-name annotation. Every paging
 * field is nullable, but data is not.
 */
package com.ixnevia.zigap.model.payment

import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

@Keep
data class Payment (
	@app.core.SerializedName("currentPage") val currentPage : Int?,
	@app.core.SerializedName("data") val data : List<Data>,
	@app.core.SerializedName("hasNext") val hasNext : Boolean?,
	@app.core.SerializedName("hasPrevious") val hasPrevious : Boolean?,
	@app.core.SerializedName("pageSize") val pageSize : Int?,
	@app.core.SerializedName("totalCount") val totalCount : Int?,
	@app.core.SerializedName("totalPages") val totalPages : Int?
)
{
	/**
	 * One plan entry, with price kept as a String. durationType and links are var, so they can be
	 * changed after construction; links has no key annotation and starts as null.
	 */
	@Keep
	data class Data (
		@app.core.SerializedName("description")
		val description : String?,
		@app.core.SerializedName("durationType")
		var durationType : String?,
		@app.core.SerializedName("id")
		val id : String?,
		@app.core.SerializedName("planId")
		val planId : String?,
		@app.core.SerializedName("planType")
		val planType : String?,
		@app.core.SerializedName("price")
		val price : String?,
		@app.core.SerializedName("title")
		val title : String?,
		@app.core.SerializedName("icon")
		val icon : String?,
		var links: List<Link>? = null)
}
