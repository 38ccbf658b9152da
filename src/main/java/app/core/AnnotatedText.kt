package app.core

/** Compose's AnnotatedString under the name the text code gives it (`DispatchLambda` case 6 returns one; MiscUtils.transformText reads one). */
typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
