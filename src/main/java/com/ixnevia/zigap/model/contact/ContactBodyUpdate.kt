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
)
