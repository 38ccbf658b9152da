package app.core

import androidx.compose.ui.text.input.TextFieldValue

/** Compose's TextFieldValue (text, selection and composition) under the name the grab-bags give it. */
typealias EditorValue = TextFieldValue
