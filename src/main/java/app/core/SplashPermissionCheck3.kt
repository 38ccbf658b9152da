/*
 * Suspends only to call the activity's checkPermissionsAndSyncState.
 */
package app.core

import com.ixnevia.zigap.ui.splash.SplashActivity

suspend fun splashPermissionCheck3(activity: SplashActivity) {
    activity.checkPermissionsAndSyncState()
}
