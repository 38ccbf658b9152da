package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import app.core.ContactsSyncManager
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 13 (the only kind the compiled code builds): after the store has read the device's
 * contacts, sends those the server lacks in batches of 50 and marks each batch that it took.
 */
class IndexedLambda(
    private val viewModel: MainViewModel,
    private val store: ContactsSyncManager,
    private val scope: LifecycleCoroutineScope,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            val notSynced = store.contacts.filter { !it.isSync }
            for (chunk in notSynced.chunked(50)) {
                if (viewModel.sendContacts(ContactsBodySend(contactArrayList = ArrayList(chunk)))) {
                    chunk.forEach { it.isSync = true }
                }
            }
        }
    }
}
