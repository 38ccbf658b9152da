package app.core

import androidx.compose.ui.window.PopupPositionProvider

/** Compose's popup position provider, that a popup layout places its window by (MultiActionLambda 5). */
interface PositionProvider : PopupPositionProvider
