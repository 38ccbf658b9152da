package app.core

/** A screen's next state, as CaseContinuation's case 6 hands it to its holder. */
typealias ConfigState = UiState<*>
