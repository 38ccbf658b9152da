/*
 * Runs a six-digit PIN check in front of the profile edit screen, with a lockout after repeated
 * failures. A hidden input field takes the keystrokes and mirrors them into six boxes; a full PIN
 * goes to the activity-scoped view model, and the fragment reacts to the result through its
 * apiState flow. A success navigates on, and a failure counts toward the limit. The lockout end
 * time is kept in shared preferences so that a recreated screen resumes the countdown instead of
 * unlocking.
 */
package com.ixnevia.zigap.ui.login.profile

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.core.AppPreferences
import app.core.ContactError
import app.core.ContactFetched
import app.core.ContactIdle
import app.core.DrawableLoader
import app.core.HiltFragmentBase4
import app.core.ProfileSettingsViewModel

import com.ixnevia.zigap.R
import com.ixnevia.zigap.databinding.FragmentPasswordVerificationBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment responsible for password verification using PIN input.
 *
 * This fragment provides a 6-digit PIN-based password verification system with:
 * - Hidden EditText for native keyboard input
 * - 6 visual PIN boxes that respond to input
 * - Attempt limiting (6 attempts before lockout)
 * - 30-minute timer lockout after 6 failed attempts
 * - Integration with ProfileSettingsViewModel for API communication
 *
 * Features:
 * - Auto-focus on entry
 * - Keyboard auto-show
 * - Visual feedback with strokes (gray for empty, purple for filled, red for errors)
 */
@AndroidEntryPoint
class PasswordVerificationFragment : HiltFragmentBase4() {

    /**
     * Counts ContactError results since the view was created or since the last lockout ended; only
     * the lockout end time is persisted, not this counter.
     */
    var attempts = 0
    private var countdownTimer: CountDownTimer? = null

    companion object {
        private const val MAX_ATTEMPTS = 6
        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        private const val LOCKOUT_DURATION = 30 * 60 * 1000L
        /**
         * Holds an absolute end time in epoch milliseconds; 0 means no lockout.
         */
        private const val PREFS_KEY_LOCKOUT = "passwordLockoutTime"
    }

    lateinit var binding: FragmentPasswordVerificationBinding

    val viewModel: ProfileSettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops onTick and onFinish from touching binding once the view is gone.
        countdownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // The view model outlives this fragment, so a ContactFetched or ContactError left over
        // from earlier would otherwise navigate or count a failure as soon as collection starts.
        viewModel.apiState.value = ContactIdle

        // Runs before the watcher is attached, so a resumed lockout disables the field before any
        // input can arrive.
        checkLockoutState()
        observeApiState()

        binding.btnBack.setOnClickListener {
            hideKeyboard()
            requireActivity().onBackPressed()
        }

        binding.llPinBoxes.setOnClickListener {
            // Only reopen the keyboard when no lockout is active
            val lockoutTime = AppPreferences.prefs?.getLong(PREFS_KEY_LOCKOUT, 0L) ?: 0L
            // A stored 0 is always in the past, so the keyboard opens whenever no lockout was
            // recorded.
            if (lockoutTime < System.currentTimeMillis()) {
                showKeyboard(binding.etHiddenPin)
            }
        }

        setupTextWatcher()

    }

    private fun checkLockoutState() {
        val lockoutTime = AppPreferences.prefs?.getLong(PREFS_KEY_LOCKOUT, 0L) ?: 0L
        val currentTime = System.currentTimeMillis()

        // Example: a stored end of now + 600,000 ms restarts a 10:00 countdown.
        if (currentTime < lockoutTime) {
            startLockoutTimer(lockoutTime - currentTime)
        } else {
            showKeyboard(binding.etHiddenPin)
        }
    }

    private fun setupTextWatcher() {
        binding.etHiddenPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val pin = s?.toString().orEmpty()
                updatePinUI(pin)
                // Verification fires only when length is exactly six; the clear after a failure
                // drops the length to 0, so it does not re-verify.
                if (pin.length == 6) {
                    verifyPassword(pin)
                }
            }
        })
    }

    private fun observeApiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so collection stops in onDestroyView together with the
            // timer.
            viewModel.apiState.collectLatest { state ->
                when (state) {
                    is ContactFetched -> {
                        hideKeyboard()
                        // Password verified: open the edit screen with autoStartEdit
                        val navController = findNavController()
                        // The flag goes on this fragment's own entry before navigating, so it sits
                        // on the entry directly below the edit screen.
                        navController.currentBackStackEntry?.savedStateHandle?.set("auto_start_edit", true)
                        navController.navigate(R.id.profileEditFragment)
                    }
                    is ContactError -> {
                        handleFailedAttempt()
                    }
                    else -> Unit
                }
            }
        }
    }

    fun handleFailedAttempt() {
        attempts++
        binding.etHiddenPin.text.clear()
        updatePinUI("", true)

        // Example: the sixth failure raises attempts to 6, which writes the end time and starts
        // the full 30-minute timer.
        if (attempts >= MAX_ATTEMPTS) {
            val lockoutEndTime = System.currentTimeMillis() + LOCKOUT_DURATION
            // Persisting lets checkLockoutState resume the remaining time after the view or the
            // process is recreated.
            AppPreferences.prefs?.edit()?.putLong(PREFS_KEY_LOCKOUT, lockoutEndTime)?.apply()
            startLockoutTimer(LOCKOUT_DURATION)
        } else {
            binding.tvPinError.text = "رمز عبور اشتباه است."
            binding.tvPinError.visibility = View.VISIBLE
        }
    }

    fun verifyPassword(pin: String) {
        viewModel.verifyPin(pin)
    }


    private fun startLockoutTimer(duration: Long) {
        hideKeyboard()
        binding.etHiddenPin.isEnabled = false
        binding.llPinBoxes.isClickable = false
        binding.tvPinError.text = "به\u200cدلیل ۶ تلاش ناموفق برای ورود، امکان استفاده از رمز عبور و ورود بیومتریک تا ۳۰ دقیقه غیرفعال شده است."
        binding.tvPinError.visibility = View.VISIBLE
        binding.tvTimer.visibility = View.VISIBLE

        // Cancels any earlier timer so two countdowns never write to tvTimer at once.
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 90,500 ms left gives 90 s, which is 1 min 30 s, shown as "01:30".
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val timeText = String.format("%02d:%02d", minutes, seconds)
                binding.tvTimer.text = timeText
            }

            override fun onFinish() {
                binding.etHiddenPin.isEnabled = true
                binding.llPinBoxes.isClickable = true
                attempts = 0
                // Writing 0 clears the lockout for the checks in checkLockoutState and the box
                // click listener.
                AppPreferences.prefs?.edit()?.putLong(PREFS_KEY_LOCKOUT, 0L)?.apply()
                binding.tvTimer.visibility = View.GONE
                binding.tvPinError.visibility = View.GONE
                // requireContext throws once the fragment is detached, so the keyboard is shown
                // only while it is still added.
                if (isAdded) {
                    showKeyboard(binding.etHiddenPin)
                }
            }
        }.start()
    }


    private fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no view, the token is null.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun updatePinUI(pin: String, hasError: Boolean = false) {
        val boxes = listOf(binding.pin1, binding.pin2, binding.pin3, binding.pin4, binding.pin5, binding.pin6)
        boxes.forEachIndexed { index, view ->
            if (index < pin.length) {
                view.text = "*"
                setBoxActiveStroke(view, true, hasError)
            } else {
                view.text = ""
                setBoxActiveStroke(view, false, hasError)
            }
        }
    }

    private fun setBoxActiveStroke(view: TextView, hasText: Boolean, hasError: Boolean = false) {
        // mutate gives each box its own drawable state, so setting one box's stroke does not
        // recolour the others loaded from the same resource.
        val shape = DrawableLoader.getDrawable(requireContext(), R.drawable.bg_box_outline)?.mutate() as GradientDrawable
        val strokeWidth = 3
        // The error case is checked first, so after a failure all six boxes, empty or not, take
        // the error colour.
        val color = when {
            hasError -> Color.parseColor("#E53E3E")
            hasText -> Color.parseColor("#8B5CF6")
            else -> Color.parseColor("#E0E0E0")
        }
        shape.setStroke(strokeWidth, color)
        view.background = shape
    }

}
