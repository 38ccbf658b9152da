/*
 * Wraps one page of album results with success and failure flags, an error text and paging
 * counters. Only error and nextPage may be null.
 */
package com.ixnevia.zigap.model.player

import androidx.annotation.Keep

@Keep
data class AlbumData (

	@app.core.SerializedName("count") val count : Int,
	@app.core.SerializedName("data") val data : List<AlbumDetailData>,
	@app.core.SerializedName("error") val error : String?,
	@app.core.SerializedName("isFailure") val isFailure : Boolean,
	@app.core.SerializedName("nextPage") val nextPage : Int?,
	@app.core.SerializedName("pageNumber") val pageNumber : Int,
	@app.core.SerializedName("success") val success : Boolean,
	@app.core.SerializedName("totalCount") val totalCount : Int,
	@app.core.SerializedName("totalPages") val totalPages : Int
)
