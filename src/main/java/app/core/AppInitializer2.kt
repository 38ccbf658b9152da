package app.core

internal suspend fun initializeApp() {
    // Initialization consists only of refreshing the token on the application instance.
    AppState.getApplication().refreshToken()
}
