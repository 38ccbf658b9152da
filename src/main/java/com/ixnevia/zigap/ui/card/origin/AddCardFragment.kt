/*
 * Runs the add-card screen. A text watcher groups the typed card number into dash-separated blocks
 * of four and passes the bare digits to updateUiState. Once six digits are present, their prefix
 * starts a bank lookup on the view model. Observers of bankInfo, duplicateState, errorState and
 * successState then update the bank logo, the error banner and whether Confirm is enabled. Confirm
 * opens a non-cancelable Shaparak dialog only when a named bank is held, and its Register button
 * submits the digits with the bank name through the companion function. The binding exists only
 * between onViewCreated and onDestroyView.
 */
package com.ixnevia.zigap.ui.card.origin

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.core.AddCardBinding
import app.core.AppDialog
import app.core.AppDialogBuilder
import app.core.BaseFragment
import app.core.FetchBankInfoJob
import app.core.PaymentViewModel2
import app.core.SubmitCardJob
import app.core.ViewFinder
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixnevia.zigap.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Marked as a Hilt entry point; the view model is created per fragment by viewModels().
 */
@AndroidEntryPoint
class AddCardFragment : BaseFragment(R.layout.fragment_add_card) {

    companion object {
        /** The Shaparak dialog's Register (ClickRouter case 1 calls it by this name). */
        @JvmStatic
        fun onDialogActionClick(fragment: AddCardFragment, dialog: AppDialog, view: View?) {
            // Runs with the fragment as receiver, so binding and viewModel resolve to that
            // fragment's members.
            with(fragment) {
                // Strips the display dashes, so 1234-5678-9012-3456 becomes 1234567890123456.
                val digitsOnly = binding.etCardNumber.text.toString().replace("-", "")

                val bankInfo = viewModel.bankInfo.value
                // Falls back to the fixed placeholder name here when no lookup result is held.
                val bankName = bankInfo?.bankName ?: "بانک متفرقه"

                // processingState is set before the submit job is launched; the 0L and null
                // arguments are passed to SubmitCardJob as they stand.
                viewModel.processingState.value = true
                viewModel.viewModelScope.launch(block = SubmitCardJob(viewModel, digitsOnly, bankName, 0L, null))
            }
            // The dialog closes right after the launch, without waiting for the job's outcome.
            dialog.dismiss()
        }
    }

    /**
     * Null outside the view lifecycle, so the binding getter throws NullPointerException if read
     * before onViewCreated or after onDestroyView.
     */
    private var _binding: AddCardBinding? = null
    val binding: AddCardBinding get() = _binding!!

    /**
     * Fragment-scoped, so lastRequestedBin and the LiveData states outlast configuration changes
     * but not the fragment.
     */
    val viewModel: PaymentViewModel2 by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout must be present; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts the found child to its expected type and throws through missingView
        // when it is absent, before any listener is attached.
        val bankIconCard = ViewFinder.findChildView(view, R.id.bankIconCard) as MaterialCardView?
            ?: missingView(R.id.bankIconCard)
        val btnBack = ViewFinder.findChildView(view, R.id.btn_back) as MaterialCardView?
            ?: missingView(R.id.btn_back)
        val btnCloseError = ViewFinder.findChildView(view, R.id.btnCloseError) as ImageView?
            ?: missingView(R.id.btnCloseError)
        val btnConfirm = ViewFinder.findChildView(view, R.id.btnConfirm) as MaterialButton?
            ?: missingView(R.id.btnConfirm)
        val errorBanner = ViewFinder.findChildView(view, R.id.errorBanner) as ConstraintLayout?
            ?: missingView(R.id.errorBanner)
        val etCardNumber = ViewFinder.findChildView(view, R.id.etCardNumber) as TextInputEditText?
            ?: missingView(R.id.etCardNumber)
        // icError and toolbar are only checked for presence; they are not passed into the binding.
        ViewFinder.findChildView(view, R.id.icError) as ImageView? ?: missingView(R.id.icError)
        val inputLayout = ViewFinder.findChildView(view, R.id.inputLayout) as TextInputLayout?
            ?: missingView(R.id.inputLayout)
        val ivBankIcon = ViewFinder.findChildView(view, R.id.ivBankIcon) as ImageView?
            ?: missingView(R.id.ivBankIcon)
        ViewFinder.findChildView(view, R.id.toolbar) as ConstraintLayout? ?: missingView(R.id.toolbar)
        val tvErrorMessage = ViewFinder.findChildView(view, R.id.tvErrorMessage) as TextView?
            ?: missingView(R.id.tvErrorMessage)
        // Checks that the root is a ConstraintLayout; any other root type fails here with
        // ClassCastException.
        view as ConstraintLayout
        // Assigned before the setup calls below, all of which read binding.
        _binding = AddCardBinding(
            bankIconCard, btnBack, btnCloseError, btnConfirm, errorBanner, etCardNumber,
            inputLayout, ivBankIcon, tvErrorMessage
        )

        // The formatting watcher calls updateUiState, and the observers read binding, so both need
        // the binding built above.
        setupListeners()
        setupInputConfiguration()
        setupCardFormatting()
        setupViewModelObservers()

        binding.btnCloseError.setOnClickListener { hideError() }
        focusAndOpenKeyboard()
    }

    override fun onDestroyView() {
        _binding?.errorBanner?.removeCallbacks(null)
        super.onDestroyView()
        // Nulled after super; the delayed hide posted by showError reads _binding so it does
        // nothing once this has run.
        _binding = null
    }

    private fun setupListeners() = with(binding) {
            btnBack.setOnClickListener { onBackClick() }
            btnConfirm.setOnClickListener { onConfirmClick() }
        }

    private fun setupInputConfiguration() = with(binding) {
        // 19 characters hold 16 digits plus three dashes.
        etCardNumber.filters = arrayOf(InputFilter.LengthFilter(19))
        // Keeps the digit groups left-to-right in right-to-left locales.
        etCardNumber.textDirection = View.TEXT_DIRECTION_LTR
        // Handles only the Done action; returning false for others leaves them to the default
        // handling.
        etCardNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dismissKeyboard()
                true
            } else false
        }
    }

    private fun setupCardFormatting() {
        binding.etCardNumber.addTextChangedListener(object : TextWatcher {
            // Replacing the text below fires afterTextChanged again; this flag makes that nested
            // call return at once.
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isFormatting || s == null) return
                // Dashes are dropped before regrouping, so typing 123456789 yields 1234-5678-9.
                val digits = s.toString().replace("-", "")
                // Groups the digits by four, separated by dashes
                val formatted = digits.chunked(4).joinToString("-")
                // Replaces only when the grouping differs, so already grouped text causes no extra
                // change event.
                if (formatted != s.toString()) {
                    isFormatting = true
                    s.replace(0, s.length, formatted)
                    isFormatting = false
                }
                // Runs once per edit: the nested call caused by the replace returns at the guard,
                // so only the outer call reaches here.
                updateUiState(digits)
            }
        })
    }

    private fun onConfirmClick() {
        val imm = requireView().context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        binding.etCardNumber.clearFocus()
        val info = viewModel.bankInfo.value
        // A null result, an empty name or the fixed placeholder name compared here all lead to the
        // not-covered error; any other name opens the dialog.
        if (info == null || info.bankName.isNullOrEmpty() || info.bankName == "بانک نامشخص") {
            showError("شماره کارت تحت پوشش نیست")
        } else {
            showShaparakDialog()
        }
    }

    private fun focusAndOpenKeyboard() {
        // Posted so focus is requested once the view is attached; the keyboard is shown only if
        // focus was granted.
        binding.etCardNumber.post {
            if (binding.etCardNumber.requestFocus()) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etCardNumber, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun dismissKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etCardNumber.windowToken, 0)
        binding.etCardNumber.clearFocus()
    }

    private fun onBackClick() {
        viewModel.clearPendingState()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setupViewModelObservers() {
        viewModel.errorState.observe(viewLifecycleOwner) { msg ->
            showError(msg)
        }
        // Only sets a flag on CardFlowCoordinator; the success value itself is ignored.
        viewModel.successState.observe(viewLifecycleOwner) { _ ->
            CardFlowCoordinator.setPendingSaveNavigation(true)
        }
        // Null results are skipped. A result shows the logo and rechecks Confirm against the
        // digits in the field: 16 digits and no duplicate enable it.
        viewModel.bankInfo.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            binding.bankIconCard.setVisibility(View.VISIBLE)
            binding.ivBankIcon.setImageResource(BankLogoManager.getLogoResId(response.bankName))
            val digits = binding.etCardNumber.text.toString().replace("-", "")
            updateButtonState(digits.length == 16 && viewModel.duplicateState.value == null)
        }
        // A duplicate shows the error and disables Confirm; a null value hides the error and calls
        // updateButtonState(true).
        viewModel.duplicateState.observe(viewLifecycleOwner) { duplicate ->
            if (duplicate != null) showError("این کارت قبلاً در لیست شما ثبت شده است") else hideError()
            updateButtonState(duplicate == null)
        }
    }

    /**
     * Called by the text watcher with the bare digits; decides whether to start a lookup and how
     * Confirm looks.
     */
    fun updateUiState(cardToEdit: String) {
        // Under six digits there is no prefix to look up: held results are cleared, the hint is
        // reset, the logo and error are hidden and Confirm is disabled.
        if (cardToEdit.length < 6) {
            if (viewModel.bankInfo.value != null || viewModel.duplicateState.value != null) {
                viewModel.clearPendingState()
            }
            binding.inputLayout.setHint("شماره کارت را وارد کنید")
            binding.bankIconCard.setVisibility(View.GONE)
            hideError()
            binding.btnConfirm.setEnabled(false)
            binding.btnConfirm.setBackgroundTintList(
                ColorStateList.valueOf("#BDBDBD".toColorInt()))
            return
        }
        // The bank lookup runs whenever 6 or more digits are present and the first 6 differ from
        // the last requested prefix. Otherwise the result already held is reused.
        if (cardToEdit.length >= 6) {
            // For example 1234567890 gives the prefix 123456.
            val bin = cardToEdit.take(6)
            if (bin.length < 6) {
                viewModel.clearPendingState()
            } else {
                val prefix = bin.take(6)
                // Looks the bank up only when the card prefix has changed
                if (prefix != viewModel.lastRequestedBin) {
                    // Old results are cleared before the new lookup, so they are not shown against
                    // a different prefix.
                    if (viewModel.bankInfo.value != null || viewModel.duplicateState.value != null) {
                        viewModel.clearPendingState()
                    }
                    // Recorded before the launch, so further edits with the same prefix start no
                    // second lookup.
                    viewModel.lastRequestedBin = prefix
                    viewModel.viewModelScope.launch(block = FetchBankInfoJob(viewModel, prefix, null))
                }
            }
        }
        // Confirm needs all 16 digits, a held bank result and no duplicate; 15 digits with a
        // result keep it grey. A result that arrives later enables it through the bankInfo
        // observer.
        if (cardToEdit.length == 16 && viewModel.bankInfo.value != null &&
            viewModel.duplicateState.value == null) {
            binding.btnConfirm.setEnabled(true)
            binding.btnConfirm.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.re_design_background)))
        } else {
            binding.btnConfirm.setEnabled(false)
            binding.btnConfirm.setBackgroundTintList(
                ColorStateList.valueOf("#BDBDBD".toColorInt()))
        }
    }

    fun showError(displayError: String) {
        val errorColor = "#D32F2F".toColorInt()
        binding.errorBanner.setVisibility(View.VISIBLE)
        binding.tvErrorMessage.text = displayError
        // A single space puts the layout in its error state with no visible text, since the
        // message is shown in the banner.
        binding.inputLayout.error = " "
        binding.etCardNumber.setTextColor(errorColor)
        // The banner hides itself after 4000 ms; the lambda reads _binding, so it does nothing if
        // the view was destroyed meanwhile.
        binding.errorBanner.postDelayed({ _binding?.errorBanner?.setVisibility(View.GONE) }, 4000L)
    }

    fun hideError() {
        binding.errorBanner.setVisibility(View.GONE)
        binding.inputLayout.error = null
        // Turning error mode off and on again clears the layout's error display while keeping it
        // ready for the next showError.
        binding.inputLayout.isErrorEnabled = false
        binding.inputLayout.isErrorEnabled = true
        // Restores black text after the red set by showError.
        binding.etCardNumber.setTextColor(Color.BLACK)
    }

    /**
     * Applies the same enabled and grey styles as updateUiState; used by the observers.
     */
    fun updateButtonState(enabled: Boolean) {
        if (enabled) {
            binding.btnConfirm.setEnabled(true)
            binding.btnConfirm.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.re_design_background)))
        } else {
            binding.btnConfirm.setEnabled(false)
            binding.btnConfirm.setBackgroundTintList(
                ColorStateList.valueOf("#BDBDBD".toColorInt()))
        }
    }

    private fun showShaparakDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_shaparak_info, null)
        // Not cancelable, so it closes only through Cancel or Register.
        val dialog = AppDialogBuilder(requireContext()).setView(dialogView)
            .apply { params.cancelable = false }
            .create()

        // Wire Cancel Button
        dialogView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }

        // Wire Register Button
        dialogView.findViewById<View>(R.id.btnRegister).setOnClickListener { onDialogActionClick(this, dialog, it) }

        // A transparent window background lets the inflated layout's own shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        // Set after show: -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog.window?.apply { setLayout(-1, -2) }
    }
}
