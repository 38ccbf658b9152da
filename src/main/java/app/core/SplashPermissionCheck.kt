package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity

/**
 * Suspending wrapper that only calls checkPermissionsAndSyncState on the splash activity.
 */
suspend fun SplashActivity.checkSplashPermission() {
    checkPermissionsAndSyncState()
}
