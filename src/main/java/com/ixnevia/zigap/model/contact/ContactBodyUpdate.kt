/*
 * Holds the fields of a contact update as nullable properties, which Gson reads and writes under
 * the keys in each SerializedName annotation. The secondary constructor forwards to the primary
 * one but swaps in null for each argument whose mask bit is set, so a caller can choose which
 * fields stay empty.
 */
package com.ixnevia.zigap.model.contact

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing the class or its members. Example: mask 6 sets bits 2
 * and 4, so firstName and lastName become null and the other arguments pass through unchanged.
 */
@Keep
data class ContactBodyUpdate(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("birthDate")
    var birthDate: String? = null,
    @SerializedName("avatarBase64")
    var avatarBase64: String? = null,
    @SerializedName("contactPhoneNumbers")
    var contactPhoneNumbers: List<ContactPhoneNumber>? = null
) {
    /** The defaults constructor as Java callers (AppModule) call it: each set bit of mask leaves its field null. */
    constructor(
        id: Int?, firstName: String?, lastName: String?, description: String?, birthDate: String?,
        avatarBase64: String?, contactPhoneNumbers: List<ContactPhoneNumber>?, mask: Int, marker: app.core.RS?
    ) : this(
        if (mask and 1 != 0) null else id, if (mask and 2 != 0) null else firstName,
        if (mask and 4 != 0) null else lastName, if (mask and 8 != 0) null else description,
        if (mask and 16 != 0) null else birthDate, if (mask and 32 != 0) null else avatarBase64,
        if (mask and 64 != 0) null else contactPhoneNumbers
    )
}
