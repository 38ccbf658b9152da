/*
 * Maps one service entry from a server response, giving a name and an English name, with only the
 * two timestamps allowed to be null.
 */
package com.ixnevia.zigap.model.chat

import androidx.annotation.Keep
import app.core.SerializedName

@Keep
data class ServiceApiResponseItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("englishName")
    val englishName: String,
    @SerializedName("createdOn")
    val createdOn: String?,
    @SerializedName("updatedOn")
    val updatedOn: String?,
    @SerializedName("deleted")
    val deleted: Boolean
)
