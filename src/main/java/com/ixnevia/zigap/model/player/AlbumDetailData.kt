/*
 * Describes one album entry. Every field is non-null except artistName, and duration, id,
 * totalTracks and type are plain Int values.
 */
package com.ixnevia.zigap.model.player

import androidx.annotation.Keep

@Keep
data class AlbumDetailData(

	@app.core.SerializedName("duration") val duration : Int,
	@app.core.SerializedName("id") val id : Int,
	@app.core.SerializedName("imageUrl") val imageUrl : String,
	@app.core.SerializedName("isFavorite") val isFavorite : Boolean,
	@app.core.SerializedName("link") val link : String,
	@app.core.SerializedName("name") val name : String,
	@app.core.SerializedName("artistName") val artistName : String?,
	@app.core.SerializedName("totalTracks") val totalTracks : Int,
	@app.core.SerializedName("type") val type : Int
)
