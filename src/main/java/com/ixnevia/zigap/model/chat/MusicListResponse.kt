package com.ixnevia.zigap.model.chat

import app.core.YC1
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so kotlinx.serialization rejects a payload that
 * omits any of them.
 */
@Keep
@Serializable
data class MusicListResponse (

    @YC1("success")    val success    : Boolean,
    @YC1("error")      val error      : String,
    @YC1("isFailure")  val isFailure  : Boolean,
    @YC1("data")       val data       : List<Music>,
    @YC1("count")      val count      : Int,
    @YC1("pageNumber") val pageNumber : Int,
    @YC1("totalCount") val totalCount : Int,
    @YC1("totalPages") val totalPages : Int,
    @YC1("nextPage")   val nextPage   : Int

)
