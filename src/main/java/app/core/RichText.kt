package app.core

import androidx.compose.ui.text.AnnotatedString

/** Compose's AnnotatedString under the name the grab-bags give it. */
typealias RichText = AnnotatedString
