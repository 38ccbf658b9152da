package app.core

/** R8's name of Compose's FocusRequesterModifierNode (`DispatchLambda` case 20 requests focus through it). */
typealias je0 = androidx.compose.ui.focus.FocusRequesterModifierNode
