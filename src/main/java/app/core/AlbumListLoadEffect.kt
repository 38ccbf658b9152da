package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.player.AlbumListCacheState
import com.ixnevia.zigap.ui.main.MainViewModel

/**
 * MiscUtils.AlbumListScreen's effect for a chat (a LaunchedEffect block: the effect's scope and its
 * continuation): with no albums kept for it, it loads the first page (MiscUtils.loadAlbums); kept
 * albums show as they are.
 */
class AlbumListLoadEffect(
    private val cacheState: AlbumListCacheState,
    private val chat: Chat,
    private val scope: TaskScope,
    private val viewModel: MainViewModel,
    private val chatId: String,
    private val isLoading: MutableValue,
    private val albums: MutableValue,
    private val currentPage: MutableValue,
    private val totalPages: MutableValue,
    private val totalItems: MutableValue,
    private val pageIndex: MutableValue,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(effectScope: Any?, continuation: Any?): Any? {
        if (cacheState.allFetchedAlbums.isEmpty()) {
            MiscUtils.loadAlbums(1, isLoading, albums, currentPage, totalPages, chat, scope, totalItems, viewModel, chatId, pageIndex)
        }
        return Unit
    }
}
