package app.core

/**
 * Refreshes the token on whatever application object AppState returns.
 */
suspend fun AppStarter() { val context = AppState.getApplication(); context.refreshToken() }
