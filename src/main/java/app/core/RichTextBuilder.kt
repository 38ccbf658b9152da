package app.core

import androidx.compose.ui.text.AnnotatedString

/** Compose's AnnotatedString.Builder under the name the grab-bags give it. */
typealias RichTextBuilder = AnnotatedString.Builder

fun AnnotatedString.Builder.build(): AnnotatedString = toAnnotatedString()
