/*
 * Calls the splash activity's checkPermissionsAndSyncState from inside a suspend function.
 */
package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity

suspend fun SplashPermissionCheck2(splashActivity: SplashActivity) {
    splashActivity.checkPermissionsAndSyncState()
}
