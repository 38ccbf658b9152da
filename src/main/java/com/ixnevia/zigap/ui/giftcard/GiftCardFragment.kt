/*
 * Lets the user type a gift card code and submit it to GiftCardViewModel. onCreate reads the link
 * and display name from the arguments and passes the link to the view model before any view
 * exists. onViewCreated then wires the back button, the name label and the input listeners, and
 * starts observeGiftCardState in a coroutine. Submission goes through handleClick, which either
 * sends the trimmed code in the shared body or shows an inline error. onResume opens the soft
 * keyboard on the input field.
 */
package com.ixnevia.zigap.ui.giftcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppState
import app.core.BaseFragment
import app.core.FieldTextWatcher
import app.core.GiftCardKeyListener
import app.core.setUpWithWindowInsets
import com.ixnevia.zigap.R
import com.ixnevia.zigap.databinding.FragmentGiftCardBinding
import com.ixnevia.zigap.model.giftcard.BodyGiftCard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GiftCardFragment : BaseFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes but not
     * the fragment itself.
     */
    val giftCardViewModel: GiftCardViewModel by viewModels()

    private var giftCardLink: String = ""
    private var name: String = ""

    lateinit var binding: FragmentGiftCardBinding

    companion object

    /**
     * One request object is reused for every submission, and handleClick overwrites only its code
     * before each send.
     */
    var body = BodyGiftCard()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves an empty string, and that is what goes to the view model.
        giftCardLink = arguments?.getString("verifyGiftCode") ?: ""
        // Without a name argument, the label falls back to the R.string.user_ text.
        name = arguments?.getString("name") ?: getString(R.string.user_)
        giftCardViewModel.setFillGiftCardLink(giftCardLink)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentGiftCardBinding.inflate(inflater)
        val view = binding.root
        view.setUpWithWindowInsets()
        return binding.root
    }

    private fun bindFlow(){
        // Collection runs in the view's lifecycleScope, so it is cancelled with the fragment's view.
        viewLifecycleOwner.lifecycleScope.launch { observeGiftCardState(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBackPress()
        setText()
        bindClickGiftCard()
        bindFlow()
        binding.edtInputGiftCard.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // openKeyboard is queued on the root view to run 100 ms after resume rather than inside
        // onResume itself.
        binding.root.postDelayed({ openKeyboard() }, 100)
    }

    private fun bindBackPress() {
        binding.btnBackGiftCard.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun bindClickGiftCard() {
        binding.holderInputGiftCard.apply {
            setEndIconOnClickListener { handleClick() }
            // Tapping the error icon hides the error and empties the field so the user can start
            // over.
            setErrorIconOnClickListener {
                isErrorEnabled = false
                binding.edtInputGiftCard.text?.clear()
            }
        }

        binding.edtInputGiftCard.setOnKeyListener(
            GiftCardKeyListener(
                this
            )
        )

        binding.edtInputGiftCard.addTextChangedListener(
            FieldTextWatcher(3, this)
        )
    }

    /**
     * Whitespace-only input counts as empty, so "   " trims to "" and shows the error instead of
     * sending a request. The error text comes from the policy cache entry gift_card_text_error
     * when present, and otherwise from the string resource.
     */
    fun handleClick() {
        val input = binding.edtInputGiftCard.text.toString().trim()
        // For example, "  AB12 " is sent as AB12.
        if (input.isNotEmpty()) {
            // The code sent has surrounding whitespace removed.
            body.code = input
            giftCardViewModel.giftCard(
                body
            )
            binding.holderInputGiftCard.isErrorEnabled = false
        } else {
            binding.edtInputGiftCard.setText("")
            binding.holderInputGiftCard.isErrorEnabled = true
            binding.holderInputGiftCard.error =
                AppState.policyCache["gift_card_text_error"]?.value
                    ?: getString(R.string.gift_card_text_error)
            binding.edtInputGiftCard.requestFocus()
        }
    }

    private fun openKeyboard() {
        binding.edtInputGiftCard.requestFocus()
        // showSoftInput is posted so that it runs after the view has handled the focus request.
        binding.edtInputGiftCard.post {
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.edtInputGiftCard, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun setText(){
        // someId shows the name resolved in onCreate.
        binding.someId.text = name
    }
}
