/*
 * Applies the values of one flow to a MemoryFragment, with mode choosing how they are read. Mode 0
 * takes the memory on/off Boolean, mode 1 takes a profile UI state, and any other mode takes a
 * used-memory UI state. Every mode writes straight to the fragment's binding or fields.
 */
package app.core

import android.view.View
import com.ixnevia.zigap.model.memory.UsedMemoryData
import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.ui.login.profile.MemoryFragment

class MemoryFragmentObserver(val fragment: MemoryFragment, val mode: Int) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val isChecked = value as Boolean
                val binding = fragment.binding
                // جلوگیری از تنظیم مجدد اگر مقدار تغییر نکرده باشد
                if (binding.memoryToggle.isChecked != isChecked) {
                    binding.memoryToggle.isChecked = isChecked
                }

                // Turning memory on only requests usage data, while turning it off hides the
                // indicator at once.
                if (isChecked) {
                    fragment.memoryViewModel.getUsedMemory()
                } else {
                    binding.memoryIndicator.visibility = View.GONE
                }
            }

            1 -> {
                val uiState = value as UiState<*>
                if (uiState is SuccessState) {
                    // Data that is not a Profile ends emit silently, and a null setting also
                    // changes nothing.
                    val profile = uiState.data as? Profile ?: return
                    profile.setting?.let { setting ->
                        fragment.memory = setting.memory
                        fragment.gender = setting.ttsVoiceGender
                        // A missing speed falls back to 1.0f.
                        fragment.speed = setting.ttsSpeed?.toFloat() ?: 1.0f
                        // به‌روزرسانی تگل دکمه بر اساس تنظیمات پروفایل
                        if (fragment.binding.memoryToggle.isChecked != fragment.memory) {
                            fragment.binding.memoryToggle.isChecked = fragment.memory
                        }
                    }
                }
            }

            else -> { // Mode 2: Memory Usage
                val uiState = value as UiState<*>
                if (uiState is SuccessState) {
                    // The cast throws unless the success data is UsedMemoryData.
                    val usedData = uiState.data as UsedMemoryData
                    fragment.updateMemoryIndicator(usedData.usedMemory)
                } else if (uiState !is Loading) {
                    fragment.binding.memoryIndicator.visibility = View.GONE
                }
            }
        }
    }
}
