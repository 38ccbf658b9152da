package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.reflect.TypeToken
import com.ixnevia.zigap.model.contact.ContactsBodySend
import kotlinx.coroutines.flow.FlowCollector

/*
 * StoreContactUseCase's storage: the contact list kept as one JSON value in a preferences DataStore.
 */

/** The contacts' DataStore, as StoreContactUseCase names it. */
typealias ContactsDao = DataStore<Preferences>

val Context.contactsDao: ContactsDao by preferencesDataStore("contacts")

private val CONTACTS_KEY = stringPreferencesKey("contacts")

/** One edit of the stored preferences, as DataStore's edit runs it. */
suspend fun ContactsDao.runInTransaction(block: EditBlock): Preferences = updateData(block)

class EditBlock(private val transform: suspend (MutablePreferences) -> Unit) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences =
        preferences.toMutablePreferences().also { transform(it) }
}

class ClearContactsBlock : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(CONTACTS_KEY)
    }
}

class StoreContactsBlock(private val json: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[CONTACTS_KEY] = json
    }
}

/** A store that can't be read counts as empty. */
class ReadContactsErrorBlock : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        collector.emit(emptyPreferences())
    }
}

class DecodeContactsBlock : suspend (Preferences) -> List<ContactsBodySend.ContactsBodyItem> {
    override suspend fun invoke(preferences: Preferences): List<ContactsBodySend.ContactsBodyItem> {
        val json = preferences[CONTACTS_KEY] ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<ContactsBodySend.ContactsBodyItem>>() {}.type)
    }
}

/** A payload's contacts, as StoreContactUseCase walks them. */
operator fun ContactsBodySend.iterator(): Iterator<ContactsBodySend.ContactsBodyItem> = contactArrayList.iterator()

/** The payload's "contacts" (its serialized name), as the privacy screen reads it. */
val ContactsBodySend.contacts: ArrayList<ContactsBodySend.ContactsBodyItem>
    get() = contactArrayList
