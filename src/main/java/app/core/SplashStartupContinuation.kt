package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity

// Runs the splash screen's permission check and state sync.
internal suspend fun runSplashStartup(activity: SplashActivity) {
    // Suspends until the permission check and state sync return.
    activity.checkPermissionsAndSyncState()
}
