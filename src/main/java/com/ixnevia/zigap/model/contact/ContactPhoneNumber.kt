package com.ixnevia.zigap.model.contact

import app.core.YC1
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * isDefault starts as false rather than null, unlike every other field here.
 */
@Keep
@Serializable
data class ContactPhoneNumber(
    @YC1("phoneNumber")
    var phoneNumber: String? = null,
    @YC1("type")
    var type: Int? = null,
    @YC1("isDefault")
    var isDefault: Boolean? = false,
    @YC1("id")
    var id: Int? = null,
    @YC1("rank")
    var rank: Int? = null
) {
    /** Kotlin's defaults constructor as Java callers call it: a set bit in mask takes the default. */
    constructor(phoneNumber: String?, type: Int?, isDefault: Boolean?, id: Int?, rank: Int?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) null else phoneNumber,
        if (mask and 2 != 0) null else type,
        if (mask and 4 != 0) false else isDefault,
        if (mask and 8 != 0) null else id,
        if (mask and 16 != 0) null else rank
    )
}
