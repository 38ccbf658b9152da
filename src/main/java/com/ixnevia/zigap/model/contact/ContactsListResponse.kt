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
    ) {
        /** Kotlin's defaults constructor as Java callers call it: a set bit in mask takes the default. */
        constructor(id: Int?, firstName: String?, lastName: String?, description: String?, avatarLink: String?,
                birthDate: String?, userId: String?, contactPhoneNumbers: List<ContactPhoneNumber>?, mask: Int, marker: Any?) : this(
            if (mask and 1 != 0) null else id,
            if (mask and 2 != 0) null else firstName,
            if (mask and 4 != 0) null else lastName,
            if (mask and 8 != 0) null else description,
            if (mask and 16 != 0) null else avatarLink,
            if (mask and 32 != 0) null else birthDate,
            if (mask and 64 != 0) null else userId,
            if (mask and 128 != 0) null else contactPhoneNumbers
        )
    }
}
