package app.core

import androidx.compose.ui.text.AnnotatedString

/**
 * A text and the transforms that restyle it, with the last text built from them (DispatchLambda3
 * case 9 rebuilds it).
 */
class StyledTextHolder(@JvmField val baseText: AnnotatedString, @JvmField val transforms: List<Any?>) {
    @JvmField var cachedText: AnnotatedString? = baseText
}
