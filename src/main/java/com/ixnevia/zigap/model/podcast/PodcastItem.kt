/*
 * Describes one podcast entry as a data class whose properties are bound to JSON keys by name and
 * can all be changed after construction.
 */
package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep
import app.core.SerializedName

/**
 * Only id and type have no default and cannot be null; every other property defaults to null, so
 * an item can be built from just those two values.
 */
@Keep
data class PodcastItem (

    @SerializedName("id") var id : Int,
    @SerializedName("title") var title : String? = null,
    @SerializedName("durationMinutes") var durationMinutes : Double? = null,
    @SerializedName("host") var host : String? = null,
    @SerializedName("createdAt") var createdAt : String? = null,
    @SerializedName("categories") var categories : String? = null,
    @SerializedName("coverUrl") var coverUrl : String? = null,
    @SerializedName("listenCount") var listenCount : Int? = null,
    @SerializedName("likeCount") var likeCount : Int? = null,
    @SerializedName("fileUrl") var fileUrl : String? = null,
    @SerializedName("shenotoId") var shenotoId : Int? = null,
    @SerializedName("type") var type : Int,
    @SerializedName("isFavorite") var isFavorite : Boolean? = null
)
