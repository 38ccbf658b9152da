/*
 * Reacts to RecyclerView scroll events for one of four owners picked by kind, casting owner to the
 * type that kind expects, so a mismatched pair fails with a ClassCastException on the first
 * scroll. Kinds 0, 2 and the default start paged loading through the owner's view model, and kind
 * 0 also shows or hides the chat's end-of-list button. Kind 1 writes scrollbar visibility and
 * thumb geometry back into a FastScrollerDecoration. Each branch reads fresh layout positions on
 * every callback and keeps no state of its own between calls.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment

/**
 * Scroll listener shared by several screens. [kind] selects the behaviour:
 * 0 chat screen, 1 fast scroller, 2 main chat history paging, anything else voice history paging.
 */
class AutoLoadScrollListener(
    @JvmField val kind: Int,
    @JvmField val owner: Any
) : RecyclerScrollCallback() {
    /**
     * Runs on every scroll step, including the dx and dy of zero that RecyclerView reports after a
     * layout pass, so the fast-scroller and paging branches also update without user movement; the
     * chat load check needs dy < 0 and so ignores those calls.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // Chat screen: loads older messages near the top and toggles the "scroll to end" button.
                val fragment = owner as ChatFragment
                // An empty adapter hides the button at once, with no fade, and skips both the load
                // check and the button logic.
                if (fragment.chatAdapter.itemCount == 0) {
                    fragment.binding.btnEndList.visibility = View.GONE
                } else {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val canScrollDown = recyclerView.canScrollVertically(1)
                    // Counts the last two positions as the bottom: with 50 items, a last visible
                    // position of 48 or 49 gives true.
                    val isAtBottom = layoutManager.findLastVisibleItemPosition() >= fragment.chatAdapter.itemCount - 2
                    val isChatDisabled = fragment.binding.chatDisabled.visibility == View.VISIBLE

                    // Requests older history only while scrolling upward with one of positions 0
                    // to 3 visible, no send in progress, chat enabled, more than two items and no
                    // history load already in Loading state, so scroll events during a load do not
                    // start a second request.
                    if (firstVisibleItem <= 3
                        && dy < 0
                        && !fragment.isSendingMessage
                        && !isChatDisabled
                        && fragment.chatAdapter.itemCount > 2
                        && fragment.viewModel.getHistoricalChatLoadState().value !is Loading
                    ) {
                        // Takes the first adapter item that is neither the typing indicator nor an
                        // assistant message; if none matches, no load is requested.
                        val oldestMessage = fragment.chatAdapter.items
                            .find { it.id != "TYPING_INDICATOR_ID" && !it.isAssistant }
                        oldestMessage?.id?.let { fragment.viewModel.loadPreviousHistory(it) }
                    }

                    // Shows the button only when the list can still scroll down and the last
                    // visible position is short of the bottom; the visibility check keeps the
                    // fade-in from restarting on each scroll event.
                    if (canScrollDown && !isAtBottom) {
                        if (fragment.binding.btnEndList.visibility != View.VISIBLE) {
                            fragment.binding.btnEndList.apply {
                                visibility = View.VISIBLE
                                alpha = 0.0f
                                animate().alpha(1.0f).setDuration(200L).start()
                            }
                        }
                    } else if (fragment.binding.btnEndList.visibility == View.VISIBLE) {
                        // Fades the visible button out over 200 ms and runs ScrollToBottomRunnable
                        // as the animation's end action.
                        fragment.binding.btnEndList.animate().alpha(0.0f).setDuration(200L)
                            .withEndAction(ScrollToBottomRunnable(fragment, 8)).start()
                    }
                }
            }
            1 -> {
                // Fast scroller: recomputes which scrollbars are needed and their thumb geometry.
                val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val decoration = owner as FastScrollerDecoration
                val contentHeight = decoration.recyclerView.computeVerticalScrollRange()
                val height = decoration.recyclerViewHeight
                val minimumRange = decoration.minimumRange
                // A scrollbar is shown only when the content exceeds the view and the view is at
                // least minimumRange in that dimension; the vertical result is stored first and
                // read back below.
                decoration.verticalVisible = contentHeight - height > 0 && height >= minimumRange
                val contentWidth = decoration.recyclerView.computeHorizontalScrollRange()
                val width = decoration.recyclerViewWidth
                val horizontalVisible = contentWidth - width > 0 && width >= minimumRange
                decoration.horizontalVisible = horizontalVisible
                val verticalVisible = decoration.verticalVisible
                // With neither bar needed, the decoration moves to state 0 unless it is already
                // there.
                if (!verticalVisible && !horizontalVisible) {
                    if (decoration.scrollState != 0) {
                        decoration.setState(0)
                    }
                } else {
                    if (verticalVisible) {
                        val heightF = height.toFloat()
                        // Maps the viewport's centre in content coordinates onto the view: height
                        // 1000, contentHeight 4000 and offset 0 give (500 + 0) * 1000 / 4000 =
                        // 125.
                        decoration.verticalThumbCenterY =
                            ((heightF / 2.0f + verticalScrollOffset) * heightF / contentHeight).toInt()
                        // Thumb length is the view's share of the content in integer arithmetic,
                        // capped at the view height: 1000 * 1000 / 4000 = 250.
                        decoration.verticalThumbHeight = minOf(height, height * height / contentHeight)
                    }
                    if (decoration.horizontalVisible) {
                        val widthF = width.toFloat()
                        // Same mapping as the vertical thumb, using width, contentWidth and the
                        // horizontal offset.
                        decoration.horizontalThumbCenterX =
                            ((widthF / 2.0f + horizontalScrollOffset) * widthF / contentWidth).toInt()
                        decoration.horizontalThumbWidth = minOf(width, width * width / contentWidth)
                    }
                    val state = decoration.scrollState
                    // Moves to state 1 only from state 0 or 1; any other state is left unchanged.
                    if (state == 0 || state == 1) {
                        decoration.setState(1)
                    }
                }
            }
            2 -> {
                // Main chat history: loads more when within five items of the end.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Skips an empty list, where findLastVisibleItemPosition returns -1 and would
                // otherwise meet the threshold.
                if (itemCount > 0) {
                    // Triggers within the last five positions: with 20 items, a last visible
                    // position of 15 or more calls loadChatHistory(true), and it does so on each
                    // scroll event while in that range.
                    if (lastVisibleItemPosition >= itemCount - 5) {
                        (owner as MainActivity).viewModel.loadChatHistory(true)
                    }
                }
            }
            else -> {
                // Voice history: loads the next page once the last item is visible.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val history = owner as VoiceHistoryFragment
                // Requires the last position to be visible and neither loading flag to be set;
                // with an empty list, findLastVisibleItemPosition returns -1, which also meets the
                // itemCount - 1 threshold.
                if (!history.viewModel.isLoading
                    && !history.viewModel.isLoadingMore
                    && lastVisibleItemPosition >= itemCount - 1
                ) {
                    history.showLoadingIndicator()
                    history.viewModel.loadMore(false)
                }
            }
        }
    }
}
