package com.ixnevia.zigap.model.contact

import app.core.YC1
import androidx.annotation.Keep

@Keep
class ContactsListResponse: ArrayList<ContactsListResponse.ResponseContactsListItem>(){
    /**
     * contactPhoneNumbers defaults to null, not to an empty list as on the send side, so readers
     * must handle null.
     */
    data class ResponseContactsListItem(
        @YC1("id")
        var id: Int? = null,
        @YC1("firstName")
        var firstName: String? = null,
        @YC1("lastName")
        var lastName: String? = null,
        @YC1("description")
        var description: String? = null,
        @YC1("avatarLink")
        var avatarLink: String? = null,
        @YC1("birthDate")
        var birthDate: String? = null,
        @YC1("userId")
        var userId: String? = null,
        @YC1("contactPhoneNumbers")
        var contactPhoneNumbers: List<ContactPhoneNumber>? = null
    )
}
