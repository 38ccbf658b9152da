package app.core

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** Compose's CompositionLocalConsumerModifierNode under the name the grab-bags give it. */
typealias LocalConsumerNode = CompositionLocalConsumerModifierNode
