package app.core

/** Compose's MutableInteractionSource, as MiscUtils.focusableWithCallback names it. */
typealias InteractionSourceState = androidx.compose.foundation.interaction.MutableInteractionSource
