/*
 * Shows search state in the main activity's views. Loading shows only the progress bar. Success
 * shows the list and a status heading and submits the results to the adapter. An error shows a
 * fixed message and clears the adapter, and any other state just hides the progress bar.
 */
package app.core

import android.view.View
import com.ixnevia.zigap.model.search.ChatSearchResponse
import com.ixnevia.zigap.ui.main.MainActivity

class SearchResultsBinder(
    private val activity: MainActivity,
) {

    fun render(state: UiState<*>) {
        val binding = activity.binding
        if (state is Loading) {
            binding.progress.visibility = View.VISIBLE
            binding.resultsList.visibility = View.GONE
            binding.statusText.visibility = View.GONE
        } else if (state is SuccessState) {
            binding.progress.visibility = View.GONE
            binding.resultsList.visibility = View.VISIBLE
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = "نتیجه جست و جو"
            // The generic cast is unchecked, so success data must be a list of ChatSearchResponse.
            val list = state.data as List<ChatSearchResponse>
            activity.searchAdapter.submitList(list)
        } else if (state is ErrorState) {
            binding.progress.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = "نتیجه\u200cای یافت نشد"
            // Submitting an empty list removes results left over from an earlier success.
            activity.searchAdapter.submitList(emptyList<ChatSearchResponse>())
        } else {
            binding.progress.visibility = View.GONE
        }
    }
}
