/*
 * Collects six digits in a hidden field mirrored by six boxes, asks for them twice and hands a
 * matching pair to the activity's ProfileSettingsViewModel. firstPin carries the first entry
 * between the two passes of processCompletePin, and a mismatch drops it so entry starts over. The
 * view model's apiState ends the screen: success records that a password exists and pops back,
 * while an error shows under the boxes and turns them red.
 */
package com.ixnevia.zigap.ui.login.profile

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.core.FieldTextWatcher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppGlobals
import app.core.BaseFragment
import app.core.ContactIdle
import app.core.DrawableLoader
import app.core.ErrorState
import app.core.FragmentPasswordSetupBinding
import app.core.PasswordSetupClickListener
import app.core.ProfileSettingsViewModel
import app.core.SuccessState
import com.ixnevia.zigap.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Sets the six-digit finance password (PIN): typed once, then again to confirm, then sent as the
 * finance authorization. Opened to create, change or recover the password, with the title given.
 */
@AndroidEntryPoint
class PasswordSetupFragment : BaseFragment() {
    lateinit var binding: FragmentPasswordSetupBinding
    val viewModel: ProfileSettingsViewModel by activityViewModels()

    /** The first entry, kept until the second one confirms it. */
    private var firstPin: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPasswordSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = arguments?.getString(ARG_TITLE)
        // A result left from another screen must not count as this one's.
        viewModel.apiState.value = ContactIdle
        binding.llPinBoxes.setOnClickListener(PasswordSetupClickListener(this, 0))
        binding.btnBack.setOnClickListener(PasswordSetupClickListener(this, 1))
        binding.etHiddenPin.addTextChangedListener(FieldTextWatcher(7, this))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected only while this view lives; the ContactIdle set above matches neither
            // branch, so a fresh screen waits for its own answer.
            viewModel.apiState.collect { state ->
                when (state) {
                    is SuccessState<*> -> {
                        AppGlobals.hasPassword = true
                        // Hidden before popping, while the view still supplies the window token
                        // that hideKeyboard needs.
                        hideKeyboard()
                        parentFragmentManager.popBackStack()
                    }
                    is ErrorState -> showPinError(state.error.message ?: getString(R.string.passwords_differ))
                }
            }
        }
        startPinEntry(binding.etHiddenPin, this)
    }

    /**
     * The hidden field is cleared on every pass. Example: 123456 first is stored and the title
     * asks for a repeat; 123456 again is sent, while 654321 drops the first entry and shows the
     * mismatch error.
     */
    fun processCompletePin(pin: String) {
        val first = firstPin
        binding.etHiddenPin.text.clear()
        when {
            first == null -> {
                firstPin = pin
                binding.tvPinTitle.setText(R.string.repeat_password)
            }
            // Only a matching second entry reaches the server; its answer returns through
            // apiState.
            first == pin -> viewModel.sendEnablePasscode(pin)
            else -> {
                firstPin = null
                binding.tvPinTitle.setText(R.string.new_password)
                showPinError(getString(R.string.passwords_differ))
            }
        }
    }

    private fun showPinError(message: String) {
        binding.tvPinError.text = message
        binding.tvPinError.visibility = View.VISIBLE
        // An empty pin with the error flag paints all six boxes red and clears their stars.
        updatePinUI("", true)
    }

    fun resetPinError() {
        binding.tvPinError.visibility = View.INVISIBLE
    }

    /**
     * A box gets a star for each typed digit. With an error every stroke is red; otherwise filled
     * boxes are purple and the rest grey, so pin 12 gives two purple boxes and four grey ones.
     */
    fun updatePinUI(pin: String, hasError: Boolean = false) {
        val boxes = listOf(binding.pin1, binding.pin2, binding.pin3, binding.pin4, binding.pin5, binding.pin6)
        boxes.forEachIndexed { index, box ->
            box.text = if (index < pin.length) "*" else ""
            // mutate gives each box its own drawable state, so setting one box's stroke does not
            // recolor the others loaded from the same resource.
            val shape = DrawableLoader.getDrawable(requireContext(), R.drawable.bg_box_outline)?.mutate() as GradientDrawable
            shape.setStroke(3, Color.parseColor(if (hasError) "#E53E3E" else if (index < pin.length) "#8B5CF6" else "#E0E0E0"))
            box.background = shape
        }
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_IS_CHANGE = "ARG_IS_CHANGE"

        @JvmStatic
        fun newInstance(title: String, isChange: Boolean) = PasswordSetupFragment().apply {
            // onViewCreated shows the title; the change flag travels in the same arguments.
            arguments = bundleOf(ARG_TITLE to title, ARG_IS_CHANGE to isChange)
        }

        @JvmStatic
        fun onPinFieldClicked(view: View, fragment: PasswordSetupFragment) = startPinEntry(fragment.binding.etHiddenPin, fragment)

        @JvmStatic
        fun onBackClicked(view: View, fragment: PasswordSetupFragment) {
            fragment.hideKeyboard()
            fragment.requireActivity().onBackPressed()
        }

        /** Focuses the hidden field and shows the keyboard. */
        @JvmStatic
        fun startPinEntry(view: View, fragment: PasswordSetupFragment) {
            view.requestFocus()
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT is a request the system may decline; the focus above gives it its
            // target view.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
