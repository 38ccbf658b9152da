/*
 * Wraps the contact endpoints of the app's API for the UI. Each call runs its request on
 * Dispatchers.IO and publishes the result as SuccessState or ErrorState in one of four StateFlows,
 * which start at ContactIdle. The paged contact list uses a Pager over ContactPagingSource, while
 * fetchAllContactsFromServer walks every page itself. reconcileContactsFromServer ties these
 * together: it reads device contacts and fetches all server contacts, then uploads the device-side
 * ones in chunks of 50 through sendContacts and removes server-only ones from the device. The list
 * and delete-all calls take their URLs from AppGlobals.settingsCache, so they do nothing when
 * those entries are missing.
 */
package com.ixnevia.zigap.ui.contacts

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.AppGlobals
import app.core.ContactIdle
import app.core.ContactRepository
import app.core.ErrorState
import app.core.SuccessState
import com.ixnevia.zigap.model.contact.ContactBodyUpdate
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.model.contact.ContactsListResponse
import com.ixnevia.zigap.model.contact.ContactsResponse
import com.ixnevia.zigap.model.contact.Params
import com.ixnevia.zigap.model.contact.ResetAllContacts
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.util.Const
import app.core.ContactPagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the repository, and only its remoteDataSource.api is used here. Every coroutine
 * launched here runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
@Keep
@HiltViewModel
class ContactViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
) : ViewModel() {

    /**
     * Each state pair keeps the mutable flow private and exposes it read-only under the underscore
     * name. The value is ContactIdle until the first call finishes, then the latest SuccessState
     * or ErrorState.
     */
    private val sendContactsFlow = MutableStateFlow<Any>(ContactIdle)
    val _sendContactsFlow: StateFlow<Any> = sendContactsFlow

    private val getContactFlow = MutableStateFlow<Any>(ContactIdle)
    val _getContactFlow: StateFlow<Any> = getContactFlow

    /**
     * Both deleteContact and deleteAllContacts write this flow, so a collector cannot tell from
     * the state alone which call produced it.
     */
    private val deleteContactFlow = MutableStateFlow<Any>(ContactIdle)
    val _deleteContactFlow: StateFlow<Any> = deleteContactFlow

    private val updateContactFlow = MutableStateFlow<Any>(ContactIdle)
    val _updateContactFlow: StateFlow<Any> = updateContactFlow

    /**
     * Suspends the caller until the upload answers. Returns true only for a successful response
     * with a non-null body; returns false for an unsuccessful response (state left as is) or for
     * any exception (state set to ErrorState).
     */
    suspend fun sendContacts(send: ContactsBodySend): Boolean {

        var isSent = false

        try {
            // first() collects exactly the one emitted response, while flowOn moves the API call
            // itself onto the IO dispatcher.
            val convertSingleApiToResultDetail = flow {
                emit(contactRepository.remoteDataSource.api.sendContacts(send))
            }
                .flowOn(Dispatchers.IO)
                .first()

            if (convertSingleApiToResultDetail.isSuccessful) {
                // A body that is not a ContactsResponse fails this cast and ends in the catch
                // below as an ErrorState.
                val data = convertSingleApiToResultDetail.body() as ContactsResponse?
                if (data != null) {
                    sendContactsFlow.value = SuccessState(data)
                    isSent = true

                }
            }
        } catch (e: Exception) {
            sendContactsFlow.value = ErrorState(e)
        }
        return isSent
    }

    /**
     * Returns null when settingsCache has no "contact" Link or the link has no href. Otherwise
     * every call builds a separate Pager with its own cache.
     */
    fun contactsList(nextPageUrl: String?): Flow<PagingData<ContactsListResponse.ResponseContactsListItem>>? {

        var flow: Flow<PagingData<ContactsListResponse.ResponseContactsListItem>>? = null

        (AppGlobals.settingsCache["contact"] as Link?)?.href?.let {
            // Pages of 10 items are loaded by ContactPagingSource from the link's href and the
            // given nextPageUrl. cachedIn keeps loaded pages in viewModelScope, so a UI that
            // collects again does not reload them.
            flow = Pager(PagingConfig(pageSize = 10)) {
                ContactPagingSource(contactRepository, it, nextPageUrl)
            }.flow.cachedIn(viewModelScope)
        }

        return flow

    }

    // Fetch all remote contacts from the server, page by page
    suspend fun fetchAllContactsFromServer(): List<ContactsListResponse.ResponseContactsListItem> {

        val resultList = ArrayList<ContactsListResponse.ResponseContactsListItem>()

        // Retrieve the contact URL from settings
        val contactLink = AppGlobals.settingsCache["contact"] as Link? ?: return emptyList()
        val contactUrl = contactLink.href ?: return emptyList()

        // Pages are requested as 1, 2, 3 and so on, with from set to the page counter and to set
        // to 50. The server's reading of these two values decides which items each page holds.
        var page = 1
        val pageSize = 50

        // Loop to handle pagination; any failure ends it with what was collected so far
        while (true) {
            try {
                // The call runs on the caller's dispatcher; reconcileContactsFromServer calls this
                // method from Dispatchers.IO.
                val response = contactRepository.remoteDataSource.api.getContacts(
                    url = contactUrl,
                    search = null,
                    from = page,
                    to = pageSize
                )

                // If the response was successful, process the data
                if (response.isSuccessful) {
                    // ContactsListResponse is tested with isNullOrEmpty and added with addAll, so
                    // it acts as a collection of list items. The first null or empty page ends the
                    // walk.
                    val data = response.body() as ContactsListResponse?
                    if (data.isNullOrEmpty()) {
                        // If no more data is available, break the loop
                        break
                    } else {
                        // Accumulate the fetched contacts
                        resultList.addAll(data)
                    }
                } else {
                    // In case of failure, break the loop
                    break
                }
            } catch (e: Exception) {
                // Exceptions, cancellation of the caller included, stop the loop here instead of
                // propagating, so the partial list is returned.
                break
            }

            // Move to the next page
            page++
        }

        // For example, pages of 50, 50 and 20 items followed by an empty page give 120 contacts; a
        // failure on page 3 gives the first 100 instead.
        return resultList
    }

    /**
     * The returned Job can be joined or cancelled, and the outcome arrives in _deleteContactFlow.
     * The list of Ints is passed straight to the API.
     */
    fun deleteContact(body: ArrayList<Int>): Job {

        return viewModelScope.launch {

            try {
                // The flow emits a single response, so collect runs once. An unsuccessful response
                // or a null body leaves deleteContactFlow unchanged.
                flow {
                    emit(contactRepository.remoteDataSource.api.deleteContacts(body))
                }
                    .flowOn(Dispatchers.IO)
                    .collect { convertSingleApiToResultDetail ->

                        if (convertSingleApiToResultDetail.isSuccessful) {
                            val data = convertSingleApiToResultDetail.body()
                            if (data != null) {
                                deleteContactFlow.value = SuccessState(data)
                            }
                        }
                    }
            } catch (e: Exception) {
                deleteContactFlow.value = ErrorState(e)
            }
        }
    }

    /**
     * Here an unsuccessful response becomes an ErrorState with a generic exception, unlike
     * deleteContact and getContact. A successful response with a null body still leaves the state
     * unchanged.
     */
    fun updateContact(body: ContactBodyUpdate): Job {

        return viewModelScope.launch {

            try {
                flow {
                    emit(contactRepository.remoteDataSource.api.updateContact(body))
                }
                    .flowOn(Dispatchers.IO)
                    .collect { convertSingleApiToResultDetail ->

                        if (convertSingleApiToResultDetail.isSuccessful) {
                            val data = convertSingleApiToResultDetail.body()
                            if (data != null) {
                                updateContactFlow.value = SuccessState(data)
                            }
                        } else {
                            updateContactFlow.value = ErrorState(Exception("Contact update failed"))
                        }
                    }
            } catch (e: Exception) {
                updateContactFlow.value = ErrorState(e)
            }
        }
    }

    /**
     * Loads one contact by id into _getContactFlow. An unsuccessful response or a null body leaves
     * the previous state in place.
     */
    fun getContact(id: Int): Job {

        return viewModelScope.launch {

            try {
                flow {
                    emit(contactRepository.remoteDataSource.api.getContact(id))
                }
                    .flowOn(Dispatchers.IO)
                    .collect { convertSingleApiToResultDetail ->

                        if (convertSingleApiToResultDetail.isSuccessful) {
                            val data = convertSingleApiToResultDetail.body()
                            if (data != null) {
                                getContactFlow.value = SuccessState(data)
                            }
                        }
                    }
            } catch (e: Exception) {
                getContactFlow.value = ErrorState(e)
            }
        }
    }

    /**
     * Set to false after the first non-empty upload, so within one ViewModel instance only the
     * first reconcile can send ResetAllContacts.ALL. A new instance starts again at true.
     */
    private var isFirstChunk: Boolean = true

    /**
     * The whole run happens on Dispatchers.IO, so callback is invoked on an IO thread and has to
     * switch to the main thread itself before touching views.
     */
    fun reconcileContactsFromServer(context: Context, callback: () -> Any?) {

        viewModelScope.launch(Dispatchers.IO) {

            // Device contacts are read before the server walk, and both lists then go to
            // compareContacts, whose result is destructured into three lists.
            val localContacts = context.fetchContactsFromDevice()
            val remoteContacts = fetchAllContactsFromServer()

            val (localOnly, remoteOnly, commonContacts) = context.compareContacts(
                localContacts,
                remoteContacts
            )

            //Sending new contacts from local only to server including phone contacts and common contacts
            val contactsToUpload = localOnly + commonContacts
            // With 120 contacts to upload, chunked(50) gives chunks of 50, 50 and 20, sent one
            // after another. On the first reconcile only the chunk at index 0 carries ALL, and the
            // rest carry NONE.
            if (contactsToUpload.isNotEmpty()) {
                // Upload in chunks; only the very first chunk asks the server to reset its list
                contactsToUpload.chunked(50).forEachIndexed { index, chunkOfContacts ->

                    val resetAllContacts =
                        if (index == 0 && isFirstChunk) {
                            ResetAllContacts.ALL.value
                        } else {
                            ResetAllContacts.NONE.value
                        }

                    var params: Params? = null
                    // Params with restoreDeleted = false goes only with the resetting chunk; every
                    // other chunk sends null params.
                    if (resetAllContacts == ResetAllContacts.ALL.value) {
                        params = Params(restoreDeleted = false)
                    }
                    // Each sendContacts suspends until its answer, so chunks go out strictly in
                    // order. The Boolean result is ignored, so a failed chunk does not stop the
                    // next ones, and _sendContactsFlow ends with the last chunk's state.
                    sendContacts(
                        ContactsBodySend(
                            resetAllContacts = resetAllContacts,
                            contactArrayList = ArrayList(chunkOfContacts),
                            params = params
                        ).also {
                            // status is set after construction through also, so every uploaded
                            // chunk carries Const.STATUS_INSERT_VALUE.
                            it.status = Const.STATUS_INSERT_VALUE
                        }
                    )
                }
                // This runs after the loop, so the flag is cleared even when some chunks failed.
                isFirstChunk = false
            }

            //Getting deleted/removed contacts from server only to local.
            if (remoteOnly.isNotEmpty()) {
                // Delete the contacts from local device by IDs
                context.deleteContactsByUids(remoteOnly)
            }
            // callback runs after both the upload and the device deletion. It runs only if nothing
            // above threw: an exception while reading device contacts or comparing ends the
            // coroutine without calling it.
            callback()
        }
    }

    /**
     * Deletes every contact of the user on the server (the registry's "deleteAllContacts" link), as
     * the privacy screen's delete-all asks; the answer goes to _deleteContactFlow, as deleteContact's does.
     */
    fun deleteAllContacts(): Job {
        return viewModelScope.launch {
            try {
                // A missing "deleteAllContacts" link or href ends the coroutine without a word and
                // leaves _deleteContactFlow untouched.
                val href = (AppGlobals.settingsCache["deleteAllContacts"] as Link?)?.href ?: return@launch
                val response = withContext(Dispatchers.IO) { contactRepository.remoteDataSource.api.deleteAllContacts(href) }
                val data = response.body()
                // An unsuccessful response or a null body is not reported; only exceptions become
                // ErrorState.
                if (response.isSuccessful && data != null) {
                    deleteContactFlow.value = SuccessState(data)
                }
            } catch (e: Exception) {
                deleteContactFlow.value = ErrorState(e)
            }
        }
    }

    /**
     * Sends the phone's contacts that the privacy screen read once its contacts switch was granted
     * (the contact API's add, as sendContacts does); the answer goes to _sendContactsFlow.
     */
    fun postUserContact(contacts: ArrayList<ContactsBodySend.ContactsBodyItem>): Job {
        // The Boolean from sendContacts is dropped. The outcome reaches observers only through
        // _sendContactsFlow, and an unsuccessful response leaves that flow unchanged.
        return viewModelScope.launch { sendContacts(ContactsBodySend(contactArrayList = contacts)) }
    }
}
