package app.core

import android.content.Context
import com.ixnevia.zigap.model.contact.ContactsBodySend
import app.core.Gson
import com.ixnevia.zigap.ui.contacts.fetchContactsFromDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Keeps the contact list in local storage as JSON.
 *
 * Incoming contacts are merged into the stored list by first and last name:
 * new ones are appended, a stored contact that is not yet synced is replaced
 * by the incoming one, and a synced one is kept as it is.
 */
class StoreContactUseCase(
    private val context: Context
) {
    private val dao: ContactsDao
        get() = context.contactsDao

    suspend fun clearContacts() {
        dao.runInTransaction(EditBlock(ClearContactsBlock()))
    }

    suspend fun mergeContacts(remote: ContactsBodySend) {
        // If the flow ends without a value, local is an empty list.
        val local: List<ContactsBodySend.ContactsBodyItem> = dao.data
            .catch(ReadContactsErrorBlock())
            .map(DecodeContactsBlock())
            .firstOrNull() ?: emptyList()

        val merged = MutableList(local.size) { local[it] }
        for (incoming in remote) {
            // Only stored contacts are searched, so two incoming contacts with the same unstored
            // name are both appended.
            val existing = local.find {
                it.firstName == incoming.firstName && it.lastName == incoming.lastName
            }
            when {
                existing == null -> merged.add(incoming)
                // An unsynced stored contact is replaced by the incoming one.
                !existing.isSync -> {
                    // indexOf compares by equality, so the first equal entry is the one replaced.
                    val idx = merged.indexOf(existing)
                    if (idx != -1) merged[idx] = incoming
                }
                // A synced stored contact is kept.
            }
        }

        // The whole merged list is rewritten as a single JSON value.
        val json = Gson().toJson(merged)
        dao.runInTransaction(EditBlock(StoreContactsBlock(json)))
    }

    /**
     * The privacy screen's read: the phone's contacts, merged into the store, then the stored ones
     * the server has not had yet, as one payload.
     */
    operator fun invoke(): Flow<ContactsBodySend> = flow {
        mergeContacts(ContactsBodySend(contactArrayList = ArrayList(context.fetchContactsFromDevice())))
        val stored = dao.data.catch(ReadContactsErrorBlock()).map(DecodeContactsBlock()).first()
        emit(ContactsBodySend(contactArrayList = ArrayList(stored.filter { !it.isSync })))
    }.flowOn(Dispatchers.IO)
}
