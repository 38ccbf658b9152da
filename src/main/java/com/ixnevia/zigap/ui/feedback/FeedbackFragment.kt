/*
 * Shows a dialog with feedback suggestions in a two-column grid and a free-text field. It sends
 * the chosen suggestion and the text as an apply-more request through the activity's
 * MainViewModel. onCreateView builds the view binding by hand; onViewCreated then fills the
 * adapter, attaches it to the RecyclerView, and wires the result flow and the send and close
 * buttons, in that order. Results of applyMore are read from applyMoreFlow and passed to a
 * callback that only the three-argument show stores. The URL, chat id and suggestions all come
 * from getFeedbackDetail on the shared view model.
 */
package com.ixnevia.zigap.ui.feedback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.AppGlobals
import app.core.DiffCallback
import app.core.FeedbackSuggestionAdapter
import app.core.FragmentFeedbackBinding
import app.core.HiltInjectedDialogFragment
import app.core.ToastHelper
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.feedback.body.BodyApplyMore
import com.ixnevia.zigap.model.feedback.response.Suggestion
import com.ixnevia.zigap.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/********************************************************************************
 * FeedbackFragment
 *
 * A **DialogFragment** that presents feedback suggestions (via RecyclerView)
 * and lets the user send additional feedback.  It uses Hilt for DI,
 * observes the API calls (`applyMore`), and renders the result with its own
 * `viewBinding`.
 ********************************************************************************/
@AndroidEntryPoint
class FeedbackFragment : HiltInjectedDialogFragment(R.layout.fragment_feedback) {

    /*──────────────────── Callbacks / State ─────────────────────────────*/
    private lateinit var suggestionFeedback: (data: Any?) -> Unit

    /**
     * Hilt injects the adapter. This fragment reads and sets its items, its selected suggestion
     * and its onItemClick.
     */
    @Inject
    lateinit var suggestionAdapter: FeedbackSuggestionAdapter
    /**
     * Assigned only in onCreateView, so any use before that method returns throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFeedbackBinding
    /**
     * Scoped to the host activity, so the feedback detail and applyMoreFlow are shared with other
     * fragments of that activity.
     */
    val viewModel by activityViewModels<MainViewModel>()

    /*──────────────────── Lifecycle ─────────────────────────────────────*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the dialog window's default background, so only the layout itself draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // fillAdapter runs before bindRecyclerView, so the adapter already holds its items when it
        // is attached.
        fillAdapter()
        bindRecyclerView()
        bindFlow()
        bindSendClick()
        closeDialog()
    }

    /*──────────────────── View binding ─────────────────────────────────*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Inflate layout
        val view = inflater.inflate(R.layout.fragment_feedback, null, false)
        // id always holds the last id looked up, so when a view is missing the exception below
        // names exactly that view. Views are checked in a fixed order, and the first missing one
        // is the one reported.
        var id = R.id.close_feedback
        val closeFeedback = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (closeFeedback != null) {
            id = R.id.feedback_send
            val feedbackSend = ViewBindings.findChildViewById<View>(
                    view,
                    id
            ) as AppCompatImageView?
            if (feedbackSend != null) {
                id = R.id.feedback_subject
                val feedbackSubject = ViewBindings.findChildViewById<View>(
                        view,
                        id
                ) as TextView?
                if (feedbackSubject != null) {
                    id = R.id.feedback_text
                    val feedbackText = ViewBindings.findChildViewById<View>(
                            view,
                            id
                    ) as AppCompatEditText?
                    if (feedbackText != null) {
                        // feedbackSubject and materialDivider must exist, but neither is passed to
                        // the binding.
                        id = R.id.materialDivider
                        val materialDivider = ViewBindings.findChildViewById<View>(
                                view,
                                id
                        )
                        if (materialDivider != null) {
                            id = R.id.rv_feedback
                            val rvFeedback = ViewBindings.findChildViewById<View>(
                                    view,
                                    id
                            ) as RecyclerView?
                            if (rvFeedback != null) {
                                // The binding keeps the root plus the close, send, text and list
                                // views. The inflated root must be a ConstraintLayout, or this
                                // cast throws.
                                binding = FragmentFeedbackBinding(
                                    view as ConstraintLayout, closeFeedback, feedbackSend,
                                    feedbackText, rvFeedback
                                )
                                ToastHelper.applyWindowInsets(binding.root)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /*──────────────────── RecyclerView / Adapter ────────────────────────*/
    private fun fillAdapter() {

        // The diff compares the adapter's current items with the new suggestions. Items are
        // swapped before dispatchUpdatesTo so the adapter binds the new list when it is notified.
        // If the detail or its suggestions are null, the adapter keeps its current items.
        viewModel.getFeedbackDetail()?.let { feedback ->
            feedback.suggestions?.let { newItems ->
                val result = DiffUtil.calculateDiff(DiffCallback(suggestionAdapter.items, newItems))
                suggestionAdapter.items = newItems
                result.dispatchUpdatesTo(suggestionAdapter)
            }
        }

        // A tap on a suggestion sends it at once with whatever text is typed, even none; only the
        // send button checks the text.
        suggestionAdapter.onItemClick = { suggestion ->
            sendFeedback(suggestion)
        }
    }

    private fun bindRecyclerView() {

        val layoutManager = GridLayoutManager(requireContext(), 2)

        binding.rvFeedback.layoutManager = layoutManager
        binding.rvFeedback.adapter = suggestionAdapter
    }

    /*──────────────────── ViewModel wiring ──────────────────────────────*/

    private fun bindFlow() {
        // Scoped to the fragment, not its view. Every emission calls suggestionFeedback, which is
        // only set by the three-argument show(); otherwise emissions are skipped.
        lifecycleScope.launch {
            viewModel.applyMoreFlow.collect { state ->
                if (::suggestionFeedback.isInitialized) suggestionFeedback(state)
            }
        }
    }

    /** An apply-more state, handed to the callback as bindFlow does (ApplyMoreCollector). */
    internal fun onApplyMoreState(state: Any?) = suggestionFeedback(state)

    /*──────────────────── UI callbacks – “Send” ─────────────────────────*/
    private fun bindSendClick() {
        // The text is trimmed only for this check. The message sent is the text as typed,
        // surrounding spaces included.
        binding.feedbackSend.setOnClickListener {
            if (binding.feedbackText.text.toString().trim().isNotEmpty()) {
                sendFeedback(suggestionAdapter.selected)
            } else {
                // A "feedback_insert_text" entry in the policy cache takes priority over the
                // bundled string resource.
                ToastHelper.showToast(
                    requireContext(),
                    (AppGlobals.policyCache["feedback_insert_text"]?.value
                        ?: getText(R.string.feedback_insert_text)).toString()
                )
            }
        }
    }

    /**
     * Picks the first link whose rel is exactly "ApplyMore". A null detail, null links or no match
     * gives null.
     */
    private fun getUrl() = viewModel
        .getFeedbackDetail()
        ?.links
        ?.firstOrNull { it?.rel == "ApplyMore" }
        ?.href

    private fun getSuggestionId() = suggestionAdapter.selected?.id

    private fun getChatId() = viewModel.getFeedbackDetail()?.chatId

    /**
     * Without an ApplyMore URL, nothing is sent and the user is not told. Otherwise the suggestion
     * id comes from the argument, falling back to the adapter's selected one, and it is null when
     * neither exists. The result arrives later through applyMoreFlow.
     */
    fun sendFeedback(suggestion: Suggestion? = null) {

        getUrl()?.let { applyMoreUrl ->

            viewModel.applyMore(
                url = applyMoreUrl,
                bodyApplyMore = BodyApplyMore(
                    chatId = getChatId(),
                    message = binding.feedbackText.text.toString(),
                    suggestionId = suggestion?.id ?: getSuggestionId()
                )
            )
        }
    }

    /*──────────────────── UI callbacks – “Close” ────────────────────────*/
    private fun closeDialog() {
        binding.closeFeedback.setOnClickListener {
            dismiss()
        }
    }

    /*──────────────────── Show helper ───────────────────────────────────*/
    fun show(fragmentManager: FragmentManager, tag: String,
            suggestionFeedback: ((data: Any?) -> Unit)) {
        // The callback is stored before showing, so it is already set when onViewCreated starts
        // collecting. It lives only in this instance's field and is not put into arguments or
        // saved state.
        this@FeedbackFragment.suggestionFeedback = suggestionFeedback
        show(fragmentManager, tag)
    }

    companion object
}
