package app.core

import android.content.Context
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.ui.contacts.fetchContactsFromDevice

/** The device's contacts as last read, each marked once the server has it. */
class ContactsSyncManager(@JvmField val context: Context) {
    var contacts: ArrayList<ContactsBodySend.ContactsBodyItem> = ArrayList()

    fun fetch() {
        contacts = ArrayList(context.fetchContactsFromDevice())
    }

    fun clearContacts() {
        contacts.clear()
    }

    /** The items of the payload replace the stored ones of the same phone numbers. */
    fun mergeContacts(payload: ContactsBodySend) {
        val sent = payload.contactArrayList
        contacts.removeAll { old -> sent.any { it.contactPhoneNumbers == old.contactPhoneNumbers } }
        contacts.addAll(sent)
    }
}

/** The name MainViewModel gives the contacts store. */
typealias ContactsDataStore = ContactsSyncManager
