/*
 * Runs the splash screen's permission check and state sync.
 */
package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity

private suspend fun SplashActivity.checkPermissions() {
    checkPermissionsAndSyncState()
}
