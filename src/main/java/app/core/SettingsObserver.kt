/*
 * Collects the settings fragment's view-model settings state into a SettingStateHandler for that
 * fragment.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.SettingFragment

suspend fun SettingsObserver(fragment: SettingFragment) {
    val settingsFlow = fragment.viewModel.settingsState
    val handler = SettingStateHandler(fragment, 3)
    settingsFlow.collect(handler)
}
