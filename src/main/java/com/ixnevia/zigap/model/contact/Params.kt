package com.ixnevia.zigap.model.contact

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** Options of an upload that replaces all contacts: whether contacts the user deleted come back. */
@Keep
@Serializable
data class Params(
    @SerializedName("restoreDeleted")
    val restoreDeleted: Boolean = false
)
