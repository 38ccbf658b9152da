package unnamed

import app.core.LambdaBase
import app.core.MiscUtils
import app.core.MutableValue
import app.core.TaskScope
import app.core.Zh0
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainViewModel

/**
 * The album pager's next button: the next page of the albums already fetched, else, while the server
 * has more pages, the next server page (MiscUtils.loadAlbums). The first commit's left-out
 * LoadMoreAction does the same as its kind 1.
 */
class NextPageLambda(
    @JvmField val pageCount: Int,
    @JvmField val pageIndex: MutableValue,
    @JvmField val currentPage: MutableValue,
    @JvmField val totalPages: MutableValue,
    @JvmField val chat: Chat,
    @JvmField val scope: TaskScope,
    @JvmField val viewModel: MainViewModel,
    @JvmField val chatId: String,
    @JvmField val isLoading: MutableValue,
    @JvmField val albums: MutableValue,
    @JvmField val totalItems: MutableValue,
) : LambdaBase<Any?>(0), Zh0 {
    override fun invoke(): Any? {
        if (MiscUtils.intValueOf(pageIndex) < pageCount) {
            pageIndex.value = MiscUtils.intValueOf(pageIndex) + 1
        } else if ((currentPage.value as Number).toInt() < (totalPages.value as Number).toInt()) {
            MiscUtils.loadAlbums(
                (currentPage.value as Number).toInt() + 1, isLoading, albums, currentPage, totalPages, chat, scope, totalItems,
                viewModel, chatId, pageIndex,
            )
        }
        return Unit
    }
}
