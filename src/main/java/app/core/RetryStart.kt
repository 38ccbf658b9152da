package app.core

import kotlinx.coroutines.flow.SharingCommand

/** kotlinx.coroutines' SharingCommand (START, STOP...) under the app's name. */
typealias RetryStart = SharingCommand
