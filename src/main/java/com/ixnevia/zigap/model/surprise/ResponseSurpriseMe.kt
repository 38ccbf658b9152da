/*
 * Models a surprise-me question with id, type and an optional integer weight; each serialized name
 * matches its property name.
 */
package com.ixnevia.zigap.model.surprise

import androidx.annotation.Keep

import app.core.SerializedName

@Keep
data class ResponseSurpriseMe(
    @SerializedName("id") val id: String?,
    @SerializedName("question") val question: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("weight") val weight: Int?
)
