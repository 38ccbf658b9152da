package app.core

import androidx.compose.ui.node.DrawModifierNode

/** A drawn text node that `DispatchLambda` case 3 redraws (`LinkifyUtil.linkify`). */
interface TextTarget : DrawModifierNode
