package app.core

/** The stored text, or null when none is kept (CaseContinuation's case 12). */
data class TextPayload(val text: String?)
