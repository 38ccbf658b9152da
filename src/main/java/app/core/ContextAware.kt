package app.core

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A node that reads composition locals (Compose's CompositionLocalConsumerModifierNode; BackpressureHelper.lookup reads them). */
interface ContextAware : CompositionLocalConsumerModifierNode
