/*
 * Reacts to wake-word events from the activity's voice view model and shows one snackbar per
 * outcome. Each event is consumed once, through getContentIfNotHandled. A successful save also
 * schedules a repeating alarm and navigates to the prologue screen. The empty-word and
 * empty-language cases only show a prompt, and Loading does nothing.
 */
package app.core

import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.wakeword.WakeWordActivity

class WakeWordCollector(val activity: WakeWordActivity) {

    suspend fun collectWakeWord() {

        activity.voiceViewModel._wakeWord.collect { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {

                    is WakeWordState.SuccessSetWakeWord -> {

                        Snackbar.make(
                            activity.requireActivity().findViewById(android.R.id.content),
                            "کلمه فعال ساز تنظیم شد",
                            Snackbar.LENGTH_LONG
                        ).show()

                        // The alarm interval comes from the stored pre-period preference string.
                        // It is parsed with toLong and converted by the preferences helper before
                        // being passed on, and a non-numeric string makes toLong throw.
                        activity.requireActivity().alarmService.setRepeatingAlarm(
                            activity.requireActivity().zigap?.zigapPreferences?.convert_Second_Alarm_Repetition_To_Prefix_Milisecond(
                                activity.requireActivity().zigap?.zigapPreferences?.stringValue_Alarm_Launch_App_Pre_Period!!.toLong()
                            )!!

                        )

                        // Navigation comes after the alarm setup, so the alarm is scheduled before
                        // the screen changes.
                        activity.findNavController().navigate(R.id.zigap_PrologueFragment)

                    }

                    is WakeWordState.IsEmptyWakeWord -> {

                        Snackbar.make(
                            activity.requireActivity().findViewById(android.R.id.content),
                            "لطفا کلمه فعال ساز را وارد کنید.",
                            Snackbar.LENGTH_LONG
                        ).show()

                    }

                    is WakeWordState.IsEmptyWakeWordLanguage -> {

                        Snackbar.make(
                            activity.requireActivity().findViewById(android.R.id.content),
                            "لطفا زبان کلمه فعال ساز را انتخاب کنید.",
                            Snackbar.LENGTH_LONG
                        ).show()

                    }

                    is WakeWordState.Loading -> {}

                }
            }

        }

    }

}
