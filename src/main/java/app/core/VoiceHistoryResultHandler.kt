/*
 * Applies voice-history UI states to the fragment, with kind choosing the branch: 0 handles pages
 * of history items, 1 a delete, and any other value a rename. Each branch casts the emitted value
 * to UiState, so any other type throws ClassCastException. The delete and rename branches ignore
 * Loading, act on fragment.pendingActionItem, and call clearActionState after both success and
 * error.
 */
package app.core

import android.widget.Toast

import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment

class VoiceHistoryResultHandler(private val fragment: VoiceHistoryFragment, private val kind: Int) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        val result = value
        when (kind) {
            0 -> {
                val state = result as UiState<List<VoiceHistoryItem>>
                when {
                    state is Loading -> {
                        // Only the first page swaps the whole screen to the loading state; later
                        // pages show the smaller indicator.
                        if (fragment.viewModel.currentPage == 1) fragment.showLoadingState() else fragment.showLoadingIndicator()
                    }
                    state is SuccessState -> {
                        // Items already in currentList are dropped by equals, so if A is present
                        // and a page returns A and B, only B is appended and a page fetched twice
                        // adds nothing.
                        val newItems = state.value.filter { it !in fragment.currentList }
                        if (newItems.isNotEmpty()) {
                            fragment.currentList.addAll(newItems)
                            fragment.adapter.updateItems(fragment.currentList)
                            fragment.filterAndSubmitList()
                        }
                        // This check runs even when nothing new arrived, so an empty first page
                        // shows the empty state.
                        if (fragment.currentList.isNotEmpty()) fragment.showHistoryList() else fragment.showEmptyState()
                        fragment.hideLoadingIndicator()
                    }
                    state is ErrorState -> {
                        fragment.hideLoadingIndicator()
                        Toast.makeText(fragment.requireContext(), "خطا در دریافت لیست", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> {
                val state = result as UiState<Any?>
                if (state is Loading) return
                when (state) {
                    is SuccessState -> {
                        Toast.makeText(fragment.requireContext(), "با موفقیت حذف شد", Toast.LENGTH_SHORT).show()
                        // With no pending item the toast still shows, but the list stays as it is.
                        fragment.pendingActionItem?.let { selectedItem ->
                            fragment.currentList.remove(selectedItem)
                            fragment.filterAndSubmitList()
                            if (fragment.currentList.isEmpty()) fragment.showEmptyState()
                            // Deleting the voice whose traceId matches currentTraceId sets
                            // isCurrentVoiceDeleted on the fragment.
                            if (selectedItem.traceId == fragment.currentTraceId) fragment.isCurrentVoiceDeleted = true
                        }
                        fragment.viewModel.clearActionState()
                    }
                    is ErrorState -> {
                        Toast.makeText(fragment.requireContext(), "خطا در حذف", Toast.LENGTH_SHORT).show()
                        fragment.viewModel.clearActionState()
                    }
                }
            }
            else -> {
                val state = result as UiState<Any?>
                if (state is Loading) return
                when (state) {
                    is SuccessState -> {
                        Toast.makeText(fragment.requireContext(), "با موفقیت ویرایش شد", Toast.LENGTH_SHORT).show()
                        fragment.pendingActionItem?.let { selectedItem ->
                            val index = fragment.currentList.indexOf(selectedItem)
                            // indexOf matches by equals, so an item no longer in the list is
                            // skipped; otherwise the renamed copy with pendingNewName replaces it
                            // in place.
                            if (index != -1) {
                                fragment.currentList[index] = selectedItem.copy(title = fragment.pendingNewName)
                                fragment.filterAndSubmitList()
                            }
                        }
                        fragment.viewModel.clearActionState()
                    }
                    is ErrorState -> {
                        Toast.makeText(fragment.requireContext(), "خطا در ویرایش", Toast.LENGTH_SHORT).show()
                        fragment.viewModel.clearActionState()
                    }
                }
            }
        }
    }
}
