/*
 * Maps a delete-history JSON reply into status flags, a message and a numeric outputStatus; every
 * field is nullable and stays null when its key is missing, so callers must null-check each flag.
 */
package com.ixnevia.zigap.model.deletehistory

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseDeleteHistory(
    @SerializedName("isBadRequest") var isBadRequest: Boolean? = null,
    @SerializedName("isException") var isException: Boolean? = null,
    @SerializedName("isNotFound") var isNotFound: Boolean? = null,
    @SerializedName("isOk") var isOk: Boolean? = null,
    @SerializedName("isUnauthorized") var isUnauthorized: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("outputStatus") var outputStatus: Int? = null
)
