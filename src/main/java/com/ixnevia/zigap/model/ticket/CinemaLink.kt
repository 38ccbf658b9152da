/*
 * Pairs a cinema description with its link; both are mutable and default to null.
 */
package com.ixnevia.zigap.model.ticket

import androidx.annotation.Keep

import app.core.SerializedName

@Keep
data class CinemaLink(
    @SerializedName("description") var description: String? = null,
    @SerializedName("link") var link: String? = null
)
