package com.ixnevia.zigap.model.contact

import app.core.YC1
import androidx.annotation.Keep

@Keep
data class ContactBodyUpdate(
    @YC1("id")
    var id: Int? = null,
    @YC1("firstName")
    var firstName: String? = null,
    @YC1("lastName")
    var lastName: String? = null,
    @YC1("description")
    var description: String? = null,
    @YC1("birthDate")
    var birthDate: String? = null,
    @YC1("avatarBase64")
    var avatarBase64: String? = null,
    @YC1("contactPhoneNumbers")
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
