package app.core

/** The splash screen's view model: update check, then the application's settings and links. */
typealias SplashViewModel = ContactViewModel2
