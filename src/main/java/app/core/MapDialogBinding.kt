package app.core

import android.content.SharedPreferences

/**
 * The onboarding's state for one user (by phone) in the "OnboardingPrefs" preferences: how many of
 * its four answers (gender, birth date, job, province) are filled, and whether it was finished.
 */
class MapDialogBinding(private val preferences: SharedPreferences, private val userKey: String) {

    fun getFilledCount(): Int =
        listOf("field_gender_filled_", "field_birth_filled_", "field_jobs_filled_", "field_state_filled_")
            .count { preferences.getBoolean(it + userKey, false) }

    fun isCompleted(): Boolean = preferences.getBoolean("onboarding_completed_$userKey", false)

    companion object {
        /** The key for a user with no phone stored. */
        @JvmField
        val PLACEHOLDER: Any = "default"
    }
}
