package com.ixnevia.zigap.ui.contacts

import android.content.Context
import android.provider.ContactsContract
import com.ixnevia.zigap.model.contact.ContactPhoneNumber
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.model.contact.ContactsListResponse

// The phone's own contacts, through the platform's contacts provider (needs READ_CONTACTS and
// WRITE_CONTACTS), and how they compare with the user's contacts on the server.

/** A contact's key: its phone numbers without spaces, sorted ("111,222"). */
private fun List<ContactPhoneNumber>?.key(): String? =
    this?.mapNotNull { it.phoneNumber?.replace("\\s".toRegex(), "") }?.sorted()?.joinToString(",")

/** The device's contacts that have a phone number, each with its first name, the rest of its name and its numbers. */
fun Context.fetchContactsFromDevice(): List<ContactsBodySend.ContactsBodyItem> {
    val contacts = ArrayList<ContactsBodySend.ContactsBodyItem>()
    val numbers = LinkedHashMap<Long, MutableList<ContactPhoneNumber>>()
    val names = HashMap<Long, String>()
    contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE
        ),
        null, null, null
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            names[id] = cursor.getString(1).orEmpty()
            val type = when (cursor.getInt(3)) {
                ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> 1
                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> 2
                ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> 3
                else -> 4
            }
            numbers.getOrPut(id) { ArrayList() }
                .add(ContactPhoneNumber(phoneNumber = cursor.getString(2).orEmpty().replace("\\s".toRegex(), ""), type = type))
        }
    }
    for ((id, phoneNumbers) in numbers) {
        val name = names[id].orEmpty().split(" ")
        contacts.add(
            ContactsBodySend.ContactsBodyItem(
                firstName = name.first(),
                lastName = name.drop(1).joinToString(" "),
                contactPhoneNumbers = phoneNumbers
            )
        )
    }
    return contacts
}

/**
 * Splits the device's and the server's contacts by their numbers: those only on the device, those
 * only on the server, and the device's copies of those on both.
 */
fun Context.compareContacts(
    local: List<ContactsBodySend.ContactsBodyItem>,
    remote: List<ContactsListResponse.ResponseContactsListItem>
): Triple<List<ContactsBodySend.ContactsBodyItem>, List<ContactsListResponse.ResponseContactsListItem>, List<ContactsBodySend.ContactsBodyItem>> {
    val remoteKeys = remote.map { it.contactPhoneNumbers.key() }.toSet()
    val localKeys = local.map { it.contactPhoneNumbers.key() }.toSet()
    val (common, localOnly) = local.partition { it.contactPhoneNumbers.key() in remoteKeys }
    val remoteOnly = remote.filter { it.contactPhoneNumbers.key() !in localKeys }
    return Triple(localOnly, remoteOnly, common)
}

/** Deletes from the device the contacts that the server knows under these ids (their source id). */
fun Context.deleteContactsByUids(contacts: List<ContactsListResponse.ResponseContactsListItem>) {
    val ids = contacts.mapNotNull { it.id?.toString() }
    if (ids.isEmpty()) return
    contentResolver.delete(
        ContactsContract.RawContacts.CONTENT_URI,
        ContactsContract.RawContacts.SOURCE_ID + " IN (" + ids.joinToString(",") { "?" } + ")",
        ids.toTypedArray()
    )
}
