/*
 * For as long as the calling coroutine runs, appends each debug log message to the settings
 * fragment, switching to the main thread for every append.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.SettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun settingFragmentJob(fragment: SettingFragment) {
        DebugLogger.logs.collect { logMessage ->
                    withContext(Dispatchers.Main) {
                        fragment.appendLog(logMessage)
                    }
                }
}
