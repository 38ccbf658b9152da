package com.ixnevia.zigap.model.advertisment

import androidx.annotation.Keep
import app.core.SerializedName

/**
 * All fields default to null, so a body can be built partially.
 */
@Keep
data class BodyAdvertisement(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("providerType")
    var providerType: Int? = null,
)
