/*
 * Collects the save flow into a StateCollector bound to this fragment.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment

suspend fun PasswordSetupFragment.PasswordSetupObserver(){
    save.collect(StateCollector(20, this))
}
