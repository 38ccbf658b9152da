/*
 * Collects the fragment view model's settingsState, passing each value to SettingStateHandler
 * built with the fragment and 4.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.SettingFragment

suspend fun settingFragmentLoader(fragment: SettingFragment) {
    val stateFlow = fragment.viewModel.settingsState
    stateFlow.collect(SettingStateHandler(fragment, 4))
}
