package app.core

import androidx.compose.ui.text.AnnotatedString

/** The builder that a text transform appends to and styles. */
class RichTextScope(@JvmField val builder: AnnotatedString.Builder)
