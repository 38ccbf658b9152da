/*
 * Holds a server reply that is a bare JSON array of contacts. The class is itself an ArrayList of
 * items, so the array fits it without a wrapper object. Each item names its JSON keys through
 * SerializedName.
 */
package com.ixnevia.zigap.model.contact

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing the class, so reflection can still find its
 * fields by name.
 */
@Keep
class ContactsListResponse: ArrayList<ContactsListResponse.ResponseContactsListItem>(){
    /**
     * Every field is nullable with a null default, so readers must check each one. Unlike the sent
     * item, phone numbers default to null, not an empty list. For example, a mask of 3 sets id and
     * firstName to null.
     */
    data class ResponseContactsListItem(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("firstName")
        var firstName: String? = null,
        @SerializedName("lastName")
        var lastName: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("avatarLink")
        var avatarLink: String? = null,
        @SerializedName("birthDate")
        var birthDate: String? = null,
        @SerializedName("userId")
        var userId: String? = null,
        @SerializedName("contactPhoneNumbers")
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
