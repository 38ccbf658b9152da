package app.core

import android.content.Context
import android.provider.ContactsContract
import com.ixnevia.zigap.model.contact.ContactPhoneNumber
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.ui.contacts.ContactViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes server contacts whose number set matches no device contact, uploads device contacts
 * missing on the server, then calls onComplete on the main thread.
 */
suspend fun ContactsSyncer(
    contactViewModel: ContactViewModel,
    context: Context,
    onComplete: () -> Unit
) {
    // Get all stored contacts from server
    val serversContactItems = contactViewModel.fetchAllContactsFromServer()
    // Get all phone contacts from device
    val phoneContactBody = ArrayList<ContactsBodySend.ContactsBodyItem>()

    // The query may return null; use still closes the cursor when it is not null.
    val contactsCursor = context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
    contactsCursor.use { cursor ->

        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                // Contacts without a phone number are skipped without running a second query.
                if (hasPhoneNumber > 0) {
                    // Check contactName
                    val nameList = displayName.split(" ")
                    // split always returns at least one element; "Ann Marie Lee" gives first "Ann"
                    // and second "Marie Lee".
                    val firstName = if(nameList.isNotEmpty()) nameList.first() else ""
                    val secondName = if(nameList.size > 1) nameList.subList(1, nameList.size).joinToString(" ") else ""

                    //Contact PhoneNumber
                    val contactPhoneNumberList = mutableListOf<ContactPhoneNumber>()
                    val phoneCursor = context.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId),
                        null
                    )
                    phoneCursor.use { phoneCursor ->
                        while (phoneCursor?.moveToNext() == true) {
                            // 4 is the fallback for any type other than home, mobile or work,
                            // which map to 1, 2 and 3.
                            var phoneType = 4
                            val phoneNumber = phoneCursor.getString(
                                phoneCursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER))
                            when(phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))) {
                                ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> phoneType = 1
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> phoneType = 2
                                ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> phoneType = 3
                            }
                            // All whitespace is removed, so "+1 555 0100" becomes "+15550100" and
                            // keys match regardless of spacing.
                            val regex = "\\s".toRegex()
                            contactPhoneNumberList.add(
                                ContactPhoneNumber(
                                    phoneNumber = phoneNumber.replace(regex,""),
                                    type = phoneType,
                                    isDefault = false
                                )
                            )
                        }
                    }
                    // A contact whose phone query returned no rows is not uploaded.
                    if(contactPhoneNumberList.isNotEmpty()) {
                        phoneContactBody.add(
                            ContactsBodySend.ContactsBodyItem(
                                firstName = firstName,
                                lastName = secondName,
                                contactPhoneNumbers = contactPhoneNumberList
                            )
                        )
                    }
                }
            }
        }
    }

    // Key every contact by its sorted phone numbers to compare both lists
    val serverPhoneNumberToId = serversContactItems.associate { serverContactItem ->
        val phoneNumber = serverContactItem.contactPhoneNumbers
            ?.map { it.phoneNumber }
            ?.filterNotNull()
            ?.sorted()
            ?.joinToString(",")
            ?: serverContactItem.id.toString()

        // Numbers are sorted, so "222,111" and "111,222" give the same key; with duplicate keys
        // associate keeps the last id.
        phoneNumber to serverContactItem.id
    }
        .toMutableMap()

    val phoneContactsToSendToServer = phoneContactBody.filter { phoneContactItem ->
        val phoneNumber = phoneContactItem.contactPhoneNumbers
            ?.map { it.phoneNumber }
            ?.filterNotNull()
            ?.sorted()
            ?.joinToString(",")

        if (phoneNumber != null) {
            // A match removes the server entry, so each server contact pairs with at most one
            // device contact and later duplicates are uploaded.
            return@filter !serverPhoneNumberToId.containsKey(phoneNumber).also {
                if (it) {
                    serverPhoneNumberToId.remove(phoneNumber)
                }
            }
        } else {
            // A contact with no number list is always uploaded.
            return@filter true
        }
    }.toMutableList()

    // Server contacts that no longer match any phone contact
    val contactIdToDeleteFromServer = serverPhoneNumberToId.values.filterNotNull().toMutableList()

    // Deletion runs before the upload.
    if (contactIdToDeleteFromServer.isNotEmpty()) {
        contactViewModel.deleteContact(ArrayList(contactIdToDeleteFromServer))
    }
    // Send the new contacts to the server
    if (phoneContactsToSendToServer.isNotEmpty()) {
        val contactsBodySend = ContactsBodySend()
        contactsBodySend.addAll(phoneContactsToSendToServer)
        contactViewModel.sendContacts(contactsBodySend)
    }

    // onComplete runs on the main dispatcher whatever context called this function.
    withContext(Dispatchers.Main) {
        onComplete()
    }
}
