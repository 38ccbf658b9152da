package app.core

import com.ixnevia.zigap.model.deletehistory.BodyDeleteHistory
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.search.ChatSearchRequest
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlin.coroutines.CoroutineContext

/** SessionDeleter's flow block: the server's delete of the session, emitting whether it succeeded. */
class SessionDeleteBlock(private val repository: SessionsRepository, private val sessionId: Long, completion: Any?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.api.service.deleteSession(sessionId).isSuccessful)
    }
}

/** searchSessionsCoroutine's flow block: the messages that hold the query, each with its session. */
class SessionSearchFlow(private val repository: SessionsRepository, private val query: String, completion: Any?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.api.service.searchSessions(ChatSearchRequest(query)))
    }
}

/** DeleteHistoryCollector's flow block: the delete on the server's deleteallchat link. */
class DeleteHistoryAction(private val repository: DeleteHistoryRepository, private val body: BodyDeleteHistory, completion: Any?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val url = (AppGlobals.settingsCache["deleteallchat"] as Link?)?.href ?: throw IllegalStateException("No deleteallchat link")
        collector.emit(repository.api.service.deleteHistory(url, body))
    }
}

/** The catch of the search flow (kind 8, the one its caller builds): the failure is the search's state. */
class SearchErrorHandler(private val kind: Int, completion: Any?, private val viewModel: MainViewModel) :
    suspend (FlowCollector2, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector2, error: Throwable) {
        viewModel._searchStateFlow.value = ErrorState(error)
    }
}

/** The catch of the delete-history flow (kind 3, the one its caller builds): the failure is its state. */
class RetryErrorHandler(private val kind: Int, completion: Any?, private val viewModel: MainViewModel) :
    suspend (FlowCollector2, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector2, error: Throwable) {
        viewModel.deleteHistoryStateFlow.value = ErrorState(error)
    }
}

/** RetryFlow (its catch, kind 0) under the name DeleteHistoryCollector gives it. */
internal typealias ErrorHandlingFlow = RetryFlow

/** A MutableStateFlow as searchSessionsCoroutine casts it to set its value. */
typealias SettableStateFlow = MutableStateFlow<Any?>

/** value = v, under the setter's name. */
fun SettableStateFlow.setValue(v: Any?) {
    value = v
}

/** flowOn, as an extension. */
fun Flow<*>.applyContext(context: CoroutineContext): Flow<Any?> = (this as Flow<Any?>).flowOn(context)

/** retry(retries), as ChatMusicUi.retryFlow reads the same call. */
fun Flow<*>.retryFlow(retries: Long): Flow<Any?> = (this as Flow<Any?>).retry(retries)
