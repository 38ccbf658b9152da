package com.ixnevia.zigap.model.contact

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ContactsBodySend(
    @SerializedName("resetAllContacts")
    var resetAllContacts: Int = ResetAllContacts.NONE.value,
    @SerializedName("contacts")
    var contactArrayList: ArrayList<ContactsBodyItem> = ArrayList(),
    @SerializedName("params")
    var params: Params? = null,
    @SerializedName("status")
    var status: Int? = null
) {
    /**
     * Only isSync has no SerializedName name. Every field has a default, so an item can be built empty.
     */
    @Serializable
    data class ContactsBodyItem(
        @SerializedName("firstName")
        var firstName: String? = null,
        @SerializedName("lastName")
        var lastName: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("avatarBase64")
        var avatarBase64: String? = null,
        @SerializedName("birthDate")
        var birthDate: String? = null,
        @SerializedName("contactPhoneNumbers")
        var contactPhoneNumbers: MutableList<ContactPhoneNumber> = mutableListOf(),

        var isSync: Boolean =  false,

        ){
        /** Kotlin's defaults constructor as Java callers call it: a set bit in mask takes the default. */
        constructor(firstName: String?, lastName: String?, description: String?, avatarBase64: String?, birthDate: String?,
                contactPhoneNumbers: MutableList<ContactPhoneNumber>?, isSync: Boolean, mask: Int, marker: Any?) : this(
            if (mask and 1 != 0) null else firstName,
            if (mask and 2 != 0) null else lastName,
            if (mask and 4 != 0) null else description,
            if (mask and 8 != 0) null else avatarBase64,
            if (mask and 16 != 0) null else birthDate,
            if (mask and 32 != 0 || contactPhoneNumbers == null) mutableListOf() else contactPhoneNumbers,
            if (mask and 64 != 0) false else isSync
        )
    }

    /** The contacts as the contact form fills them in, one at a time (its contact is item 0). */
    operator fun get(index: Int): ContactsBodyItem = contactArrayList[index]

    fun isEmpty(): Boolean = contactArrayList.isEmpty()

    fun add(item: ContactsBodyItem): Boolean = contactArrayList.add(item)

    /** The contacts given, in order; each must be a ContactsBodyItem. */
    fun addAll(items: Collection<*>): Boolean = contactArrayList.addAll(items.map { it as ContactsBodyItem })
}
