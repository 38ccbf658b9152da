/*
 * Shows a paged promotions list with back and new-session buttons. onViewCreated wires the
 * buttons, builds the RecyclerView with an empty adapter and a scroll listener, and starts an
 * observer tied to the view lifecycle. It then asks the view model for the first page with
 * load(false). maybeLoadMore requests further pages with load(true). showLoading, showEmptyState
 * and showList switch which of the progress bar, empty state and list is visible. binding is set
 * only in onCreateView, so every method that touches views must run after that.
 */
package com.ixnevia.zigap.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ProfileSettingsViewModel
import app.core.LambdaDispatcher
import app.core.PromotionAdapter
import app.core.PromotionsObserver
import app.core.ScreenFragment
import app.core.ScrollLoadListener
import app.core.VoicePlayer
import com.ixnevia.zigap.databinding.FragmentNotificationBinding
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationFragment : ScreenFragment() {
    /**
     * The viewModels delegate scopes this view model to the fragment, so its paging state lasts
     * only as long as the fragment does.
     */
    private val profileViewModel by viewModels<ProfileSettingsViewModel>()
    private lateinit var binding: FragmentNotificationBinding
    @JvmField var adapter: PromotionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container, so layout params on the root come from the layout file
        // alone.
        binding = FragmentNotificationBinding.inflate(inflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only sets a click listener on the back button that pops the fragment back stack.
        onBackPressed()
        clickOnNewSession()
        setupRecyclerView()
        observePromotions()

        profileViewModel.load(false)
    }

    /**
     * Pops this screen and stops voice playback if it is playing. It then resets the chat screen
     * found under the tag "Chat" in the activity's fragment manager. If no ChatFragment is found
     * there, every chat step is skipped.
     */
    private fun clickOnNewSession() {
        binding.newSession.setOnClickListener {
            parentFragmentManager.popBackStack()
            if (VoicePlayer.playing()) VoicePlayer.release()
            val chatFragment =
                (requireActivity().supportFragmentManager.findFragmentByTag("Chat") as? ChatFragment)
            chatFragment?.viewModel?.sendClearContextChat()
            chatFragment?.deleteRelatedQuestionFromList()
            chatFragment?.deleteOperatorFromList()
            chatFragment?.viewModel?.getIceBreakers()
            chatFragment?.clearHistory()
        }
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        val layoutManager = LinearLayoutManager(context)
        binding.promotionRecycler.layoutManager = layoutManager

        // Starts empty. Each item click creates a LambdaDispatcher with 11 and this fragment and
        // passes the item to it.
        adapter = PromotionAdapter(
            context = context,
            promotions = mutableListOf()
        ) { item -> LambdaDispatcher(11, this).invoke(item)
        }

        binding.promotionRecycler.adapter = adapter

        binding.promotionRecycler.addOnScrollListener(
            ScrollLoadListener(this, layoutManager)
        )
    }

    private fun observePromotions() {
        val lifecycleOwner = viewLifecycleOwner
        // Using the view lifecycle scope cancels the observer when the view is destroyed, so it
        // does not outlive binding's views.
        lifecycleOwner.lifecycleScope.launch(block = PromotionsObserver(this))
    }

    /**
     * Also hides loadMoreProgress; showEmptyState and showList leave that indicator as it is.
     */
    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.loadMoreProgress.visibility = View.GONE
        binding.emptyStateContainer.visibility = View.GONE
        binding.promotionRecycler.visibility = View.GONE
    }

    fun showEmptyState() {
        binding.progressBar.visibility = View.GONE
        binding.emptyStateContainer.visibility = View.VISIBLE
        binding.promotionRecycler.visibility = View.GONE
    }

    fun showList() {
        binding.progressBar.visibility = View.GONE
        binding.emptyStateContainer.visibility = View.GONE
        binding.promotionRecycler.visibility = View.VISIBLE
    }

    private fun onBackPressed() {
        binding.back.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Asks for the next page once the last item is visible. With 20 items, a last visible index of
     * 19 triggers the request if hasMore is true and no load is running, while 18 does not. The
     * totalItems > 0 check matters because an empty list reports -1 as the last visible position,
     * and -1 >= -1 would otherwise pass.
     */
    fun maybeLoadMore(layoutManager: LinearLayoutManager) {
        val totalItems = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (totalItems > 0 &&
            lastVisibleItem >= totalItems - 1 &&
            profileViewModel.hasMore &&
            !profileViewModel.isLoading
        ) {
            binding.loadMoreProgress.visibility = View.VISIBLE
            profileViewModel.load(true)
        }
    }

    companion object
}
