/*
 * Shows the memory settings screen and keeps it in step with two activity-scoped view models.
 * onCreateView checks the required views and wraps them in FragmentMemoryBinding. onViewCreated
 * then starts collectors that fill gender, speed and memory and redraw the usage card from
 * usedMemoryPercent. A user toggle of the switch reaches onMemoryToggled, which stores the choice
 * and sends a BodyVoiceSetting built from those same fields. binding must be assigned before any
 * onViewCreated helper runs, because each one reads it.
 */
package com.ixnevia.zigap.ui.login.profile

import android.widget.CompoundButton
import app.core.CheckedChangeDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting
import com.ixnevia.zigap.ui.memory.MemorySavedDataFragment
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import app.core.AppPreferences
import app.core.FragmentMemoryBinding
import app.core.BaseFragment
import app.core.ProfileSettingsViewModel
import app.core.ViewLookup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MemoryFragment : BaseFragment() {

    lateinit var binding: FragmentMemoryBinding
     /**
      * Scoped to the activity, so other fragments of the same activity share this instance; it
      * supplies profile and memory state and receives updateVoiceSetting calls.
      */
     val viewModel: ProfileSettingsViewModel by activityViewModels()
    /**
     * Last known memory-enabled state, written both by the observed flow and by a user toggle; it
     * becomes the third BodyVoiceSetting argument.
     */
    var memory = false
    /**
     * Stays 1f until the profile state first emits, so a toggle before that sends speed 1f.
     */
    var speed= 1f

    /**
     * Stays null until the profile state emits; onMemoryToggled then substitutes "woman".
     */
    var gender : String? = null



    /**
     * Also activity-scoped; only its usedMemoryPercent flow is read here.
     */
    val memoryViewModel: MemoryViewModel by activityViewModels()

    /**
     * Views are checked in a fixed order, and missingId is advanced before each lookup, so the
     * exception names the first absent view. Four views (enable memory, menu container, toolbar,
     * toolbar text) are required but not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_memory, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.btn_back
        val btnBack: AppCompatImageView? = ViewLookup.findChildViewById(view, R.id.btn_back)
        if (btnBack != null) {
            missingId = R.id.btn_enable_memory
            if (ViewLookup.findChildViewById<LinearLayout>(view, R.id.btn_enable_memory) != null) {
                missingId = R.id.btn_saved_data
                val btnSavedData: LinearLayout? = ViewLookup.findChildViewById(view, R.id.btn_saved_data)
                if (btnSavedData != null) {
                    missingId = R.id.memory_indicator_card
                    val memoryIndicatorCard: MaterialCardView? = ViewLookup.findChildViewById(view, R.id.memory_indicator_card)
                    if (memoryIndicatorCard != null) {
                        missingId = R.id.memory_indicator_icon
                        val memoryIndicatorIcon: ImageView? = ViewLookup.findChildViewById(view, R.id.memory_indicator_icon)
                        if (memoryIndicatorIcon != null) {
                            missingId = R.id.memory_indicator_text
                            val memoryIndicatorText: TextView? = ViewLookup.findChildViewById(view, R.id.memory_indicator_text)
                            if (memoryIndicatorText != null) {
                                missingId = R.id.memory_progress_fill
                                val memoryProgressFill: View? = ViewLookup.findChildViewById(view, R.id.memory_progress_fill)
                                if (memoryProgressFill != null) {
                                    missingId = R.id.menu_container
                                    if (ViewLookup.findChildViewById<LinearLayout>(view, R.id.menu_container) != null) {
                                        missingId = R.id.switch_btn_memory
                                        val switchBtnMemory: SwitchCompat? = ViewLookup.findChildViewById(view, R.id.switch_btn_memory)
                                        if (switchBtnMemory != null) {
                                            missingId = R.id.toolbar_memory
                                            if (ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.toolbar_memory) != null) {
                                                missingId = R.id.txt_toolbar
                                                if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.txt_toolbar) != null) {
                                                    // The cast expects fragment_memory to have a
                                                    // ConstraintLayout root; any other root type throws
                                                    // ClassCastException here.
                                                    val root = view as ConstraintLayout
                                                    binding = FragmentMemoryBinding(
                                                        root, btnBack, btnSavedData, memoryIndicatorCard,
                                                        memoryIndicatorIcon, memoryIndicatorText, memoryProgressFill, switchBtnMemory
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the id into its full
        // "package:type/name" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        observeProfileState()
        observeUsedMemory()
        bindBackPress()
        bindMemory()
        bindNavigation()
    }

     /**
      * Runs in the view lifecycle scope, so collection stops when the view is destroyed; the
      * fields keep their last values for later toggles.
      */
     private fun observeProfileState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeProfileState().collect { state ->
                gender = state.gender
                speed = state.speed
            }
        }
    }

    private fun observeUsedMemory() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted percent fully redraws the card, so the latest value always wins.
            memoryViewModel.usedMemoryPercent.collect { percent ->
                updateMemoryIndicator(percent)
            }
        }
    }

    private fun bindBackPress() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun bindMemory() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeMemoryEnabled().collect { enabled ->
                memory = enabled
                // Setting isChecked from code also raises the switch's checked-change callback;
                // the switch is not pressed at that moment, so onMemoryToggled skips saving and
                // the flow value is not written back.
                binding.switchBtnMemory.isChecked = enabled
            }
        }
        binding.switchBtnMemory.setOnCheckedChangeListener(CheckedChangeDispatcher(4, this))
    }

    private fun bindNavigation() {
        // Replaces the content of container_fragment and adds the step to the back stack, so Back
        // returns to this screen.
        binding.btnSavedData.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, MemorySavedDataFragment())
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * For example, 65 hides the card, 70 and 75 show it in yellow with a fill width of 0.70 and
     * 0.75, and 90 or 95 turns it red.
     */
    fun updateMemoryIndicator(usedPercent: Int) {
        // The warning card is shown only from 70% usage on
        if (usedPercent < 70) {
            binding.memoryIndicatorCard.visibility = View.GONE
            return
        }
        binding.memoryIndicatorCard.visibility = View.VISIBLE
        // The first color of the pair paints the progress fill; the second tints the card stroke
        // and the icon.
        val (fillColorRes, accentColorRes) = if (usedPercent >= 90) {
            R.color.red_memory to R.color.red
        } else {
            R.color.yellow_memory to R.color.yellow
        }
        val accentColor = ContextCompat.getColor(requireContext(), accentColorRes)
        val fillColor = ContextCompat.getColor(requireContext(), fillColorRes)
        binding.memoryIndicatorCard.setStrokeColor(accentColor)
        binding.memoryIndicatorIcon.setColorFilter(accentColor)
        // The label is rebuilt on every call, with usedPercent inserted into a fixed string.
        binding.memoryIndicatorText.text =
            "\u0638\u0631\u0641\u06cc\u062a \u062d\u0627\u0641\u0638\u0647 ${usedPercent}\u066a \u067e\u0631 \u0634\u062f\u0647"
        binding.memoryProgressFill.setBackgroundColor(fillColor)
        // matchConstraintPercentWidth is a fraction of the constrained width, so 80 becomes 0.8f;
        // assigning layoutParams back requests a layout so the new width takes effect.
        val layoutParams = binding.memoryProgressFill.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.matchConstraintPercentWidth = usedPercent / 100f
        binding.memoryProgressFill.layoutParams = layoutParams
    }

    /**
     * Static so that CheckedChangeDispatcher can call it with the fragment instance;
     * with(fragment) gives access to the fragment's fields.
     */
    companion object {
        /** The memory switch saves the setting (CheckedChangeDispatcher case 4). */
        @JvmStatic
        fun onMemoryToggled(fragment: MemoryFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            // Only toggles made by the user are saved
            if (binding.switchBtnMemory.isPressed) {
                // memory is set before BodyVoiceSetting is built, so the sent object carries the
                // new value. For example, turning the switch on before any profile state arrives
                // sends ("woman", 1f, true).
                AppPreferences.setMemoryEnabled(isChecked)
                memory = isChecked
                viewModel.updateVoiceSetting(BodyVoiceSetting(gender ?: "woman", speed, memory))
            }
        }
    }

}
