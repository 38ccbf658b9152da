/*
 * Fetches the current app from AppState and returns its refreshToken result.
 */
package app.core

import com.ixnevia.zigap.di.BaseApp

internal suspend fun initializeApp(): Any? {
    val app: BaseApp = AppState.currentApp()
    return app.refreshToken()
}
