package app.core

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableIntStateOf

/**
 * A pager's state as its scroll and fling read it (LambdaDispatcher kinds 14 and 15), on the served
 * PagerState: the page, a page's size with the spacing after it, and the page a fling settles on.
 */
class PagerScrollState(@JvmField val state: PagerState) {
    @JvmField val requestedPage = RequestedPage()

    fun currentPage(): Int = state.currentPage

    fun pageSizeWithSpacing(): Int = state.layoutInfo.pageSize + state.layoutInfo.pageSpacing

    fun coercePage(page: Int): Int = page.coerceIn(0, maxOf(state.pageCount - 1, 0))

    /** The page a fling is headed for; -1 while none is. */
    class RequestedPage {
        val page = mutableIntStateOf(-1)

        fun set(value: Int) {
            page.intValue = value
        }
    }
}
