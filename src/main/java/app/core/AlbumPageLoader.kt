package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.ixnevia.zigap.ui.main.MainViewModel

/**
 * The coroutine that MiscUtils.loadAlbums launches: loads a page of the chat's albums through the
 * AlbumLoadContinuation into the album list's state holders.
 */
@Suppress("UNCHECKED_CAST")
class AlbumPageLoader(
    private val viewModel: MainViewModel,
    private val url: String,
    private val page: Int,
    private val chatId: String,
    private val isLoading: MutableValue,
    private val albums: MutableValue,
    private val currentPage: MutableValue,
    private val totalPages: MutableValue,
    private val totalItems: MutableValue,
    private val pageIndex: MutableValue,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    /** Runs on the launched coroutine (its scope and continuation). */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { load() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun load(): Any? {
        AlbumLoadContinuation(
            viewModel, url, page, chatId, isLoading as MutableState<UiState<*>?>, albums as MutableState<UiState<*>?>,
            currentPage as MutableState<Int>, totalPages as MutableState<Int>, totalItems as MutableState<Boolean>,
            pageIndex as MutableState<String?>,
        )
        return Unit
    }
}
