package app.core

import com.ixnevia.zigap.ui.login.profile.SettingFragment

/**
 * Hands each value of viewModel.state to handleSettingState until cancelled.
 */
suspend fun SettingFragment.collectSettingState() {
    viewModel.state.collect {
        handleSettingState(it)
    }
}
