package app.core

import androidx.compose.ui.Modifier

/**
 * The app's name for a Compose UI modifier. Real modifiers are handed on in a [ModifierRef], which
 * folds, compares and chains exactly as the modifier it holds.
 */
interface Modifier2 : Modifier

class ModifierRef(@JvmField val modifier: Modifier) : Modifier2, Modifier by modifier {
    override fun equals(other: Any?): Boolean =
        modifier == (if (other is ModifierRef) other.modifier else other)

    override fun hashCode(): Int = modifier.hashCode()

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): Modifier2 =
            modifier as? Modifier2 ?: ModifierRef(modifier)
    }
}

/** The empty modifier (Modifier.Companion). */
object ModifierCompanion : Modifier2, Modifier by Modifier
