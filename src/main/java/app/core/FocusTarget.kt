package app.core

/** The modifier that MiscUtils.focusableWithCallback makes a focus target. */
typealias FocusTarget = androidx.compose.ui.Modifier
