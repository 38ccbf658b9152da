/*
 * Holds one page of a music list reply, mapped by Gson through each SerializedName key and also
 * marked for kotlinx serialization, with paging counts beside the list.
 */
package com.ixnevia.zigap.model.chat

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops shrinking from removing or renaming the fields read by reflection; no field has a
 * default, so kotlinx decoding requires every key.
 */
@Keep
@Serializable
data class MusicListResponse (

    @SerializedName("success")    val success    : Boolean,
    @SerializedName("error")      val error      : String,
    @SerializedName("isFailure")  val isFailure  : Boolean,
    @SerializedName("data")       val data       : List<Music>,
    @SerializedName("count")      val count      : Int,
    @SerializedName("pageNumber") val pageNumber : Int,
    @SerializedName("totalCount") val totalCount : Int,
    @SerializedName("totalPages") val totalPages : Int,
    @SerializedName("nextPage")   val nextPage   : Int

)
