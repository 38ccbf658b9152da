package app.core

import androidx.compose.ui.Modifier

/** The empty modifier (Modifier.Companion) under this name: the object itself (INSTANCE), also read as instance. */
object EmptyModifier : ModifierRef(Modifier) {
    @JvmField val instance: ModifierRef = this
}
