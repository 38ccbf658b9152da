/*
 * Uploads contacts not yet marked as synced. It takes the first emission of the DAO's contact
 * list, keeps unsynced items and sends them in batches of 50, one batch at a time. It marks every
 * item of a batch that returns true and merges all the unsynced items back through the repository.
 */
package app.core

import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.firstOrNull

suspend fun contactSyncJob(repository: ContactsSyncManager, scope: CoroutineScope, model: MainViewModel) {
    val dao = repository.context.contactsDao
    val flow = ErrorRecoveryContinuation(3, 0, null)
    // Returns without doing anything if the flow ends without emitting.
    val deferred = FlowWrapper(RetryFlow(dao.getAll(), flow, 0), 6).firstOrNull() ?: return

    val notSynced = ArrayList<ContactsBodySend.ContactsBodyItem>()
    for (item in deferred) {
        if (!item.isSync) notSynced.add(item)
    }
    if (notSynced.isEmpty()) return

    // Split the unsynced items into batches of 50
    ClientStream.checkWindowSizeStep(50, 50)
    val itemCount = notSynced.size
    // Ceiling division: 120 items give 2 + 1 = 3 chunks.
    val chunkCount = itemCount / 50 + (if (itemCount % 50 == 0) 0 else 1)
    val chunks = ArrayList<List<ContactsBodySend.ContactsBodyItem>>(chunkCount)
    var start = 0
    while (start < itemCount) {
        // The last chunk takes the remainder: with 120 items, starts 0, 50 and 100 give sizes 50,
        // 50 and 20.
        val end = minOf(50, itemCount - start)
        val chunk = ArrayList<ContactsBodySend.ContactsBodyItem>(end)
        var i = 0
        while (i < end) {
            chunk.add(notSynced[start + i])
            i++
        }
        chunks.add(chunk)
        start += 50
    }

    for (chunk in chunks) {
        // Awaiting right after async runs the batches one after another; a batch returning false
        // leaves its items unsynced, and the loop goes on.
        val deferredChunk = scope.async { syncBatch(model, chunk) }
        if (deferredChunk.await()) {
            for (item in chunk) item.isSync = true
        }
    }

    val payload = ContactsBodySend()
    payload.addAll(notSynced)
    repository.mergeContacts(payload)
}
