/*
 * Describes one phone number of a contact. Gson maps it through SerializedName, and Serializable
 * also makes it usable with kotlinx.serialization. The mask constructor resolves defaults before
 * it calls the primary constructor.
 */
package com.ixnevia.zigap.model.contact

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * isDefault defaults to false, not null, so its bit 4 yields false. For example, mask 20 sets bits
 * 4 and 16, which gives isDefault false and rank null.
 */
@Keep
@Serializable
data class ContactPhoneNumber(
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("isDefault")
    var isDefault: Boolean? = false,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("rank")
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
