/*
 * Runs a new name or e-mail through the fragment's validator and saves it as the matching profile
 * field only when validation passes. The returned Boolean tells the caller whether the value was
 * accepted, so a rejected value is never saved.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment

// Kind 0 validates and saves the name, any other kind the e-mail.
internal class ProfileFieldValidator(private val fragment: UpdateProfileFragment, private val kind: Int) : (String) -> Boolean {
    override fun invoke(newValue: String): Boolean {
        return when (kind) {
            0 -> {
                if (fragment.validateName(newValue)) {
                    fragment.saveProfileData(fullName = newValue)
                    true
                } else false
            }

            else -> {
                if (fragment.validateEmail(newValue)) {
                    fragment.saveProfileData(mail = newValue)
                    true
                } else false
            }
        }
    }
}
