package app.core

/** The names the password check screen gives a request's answer and its failure. */
typealias ContactFetched = SuccessState<*>

typealias ContactError = ErrorState
