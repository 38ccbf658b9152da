/*
 * Renames SemanticsConfiguration and gives two of its flags shorter property names that read and
 * write the flag itself.
 */
package app.core

import androidx.compose.ui.semantics.SemanticsConfiguration

/** Compose's SemanticsConfiguration under the name the grab-bags give it. */
typealias SemanticsSettings = SemanticsConfiguration

/**
 * Holds no state of its own.
 */
var SemanticsConfiguration.clearingSemantics: Boolean
    get() = isClearingSemantics
    set(value) {
        isClearingSemantics = value
    }

var SemanticsConfiguration.mergingDescendants: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) {
        isMergingSemanticsOfDescendants = value
    }
