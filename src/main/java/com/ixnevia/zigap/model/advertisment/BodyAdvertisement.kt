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
) {
    /** The defaults constructor as Java callers (SendAdvertisementAction) call it: each set bit of mask leaves its field null. */
    constructor(name: String?, productId: String?, description: String?, providerType: Int?, mask: Int, marker: app.core.RS?) : this(
        if (mask and 1 != 0) null else name, if (mask and 2 != 0) null else productId,
        if (mask and 4 != 0) null else description, if (mask and 8 != 0) null else providerType
    )
}
