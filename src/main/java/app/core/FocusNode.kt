package app.core

import androidx.compose.ui.focus.FocusTargetModifierNode

/** Compose UI's focus target node, under the name the grab-bags test for (node kind 0x400). */
typealias FocusNode = FocusTargetModifierNode
