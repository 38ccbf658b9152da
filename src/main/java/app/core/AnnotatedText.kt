package app.core

/** Compose's AnnotatedString, as MiscUtils.transformText names it. */
typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
