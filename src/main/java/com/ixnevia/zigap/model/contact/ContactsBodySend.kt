package com.ixnevia.zigap.model.contact

import app.core.YC1
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ContactsBodySend(
    @YC1("resetAllContacts")
    var resetAllContacts: Int = ResetAllContacts.NONE.value,
    @YC1("contacts")
    var contactArrayList: ArrayList<ContactsBodyItem> = ArrayList(),
    @YC1("params")
    var params: Params? = null,
    @YC1("status")
    var status: Int? = null
) {
    /**
     * Only isSync has no YC1 name. Every field has a default, so an item can be built empty.
     */
    @Serializable
    data class ContactsBodyItem(
        @YC1("firstName")
        var firstName: String? = null,
        @YC1("lastName")
        var lastName: String? = null,
        @YC1("description")
        var description: String? = null,
        @YC1("avatarBase64")
        var avatarBase64: String? = null,
        @YC1("birthDate")
        var birthDate: String? = null,
        @YC1("contactPhoneNumbers")
        var contactPhoneNumbers: MutableList<ContactPhoneNumber> = mutableListOf(),

        var isSync: Boolean =  false,

        ){

    }
}
