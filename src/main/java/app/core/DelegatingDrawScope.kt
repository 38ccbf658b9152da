package app.core

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Compose's content draw scope: drawNodes draws the content under the modifier (MultiActionLambda 13, 14). */
interface DelegatingDrawScope : ContentDrawScope {
    fun drawNodes() = drawContent()
}
