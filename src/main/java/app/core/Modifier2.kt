package app.core

import androidx.compose.ui.Modifier

/**
 * The app's name for a Compose UI modifier. Real modifiers are handed on in a [ModifierRef], which
 * folds, compares and chains exactly as the modifier it holds.
 */
interface Modifier2 : Modifier

interface UiModifier : Modifier

/** R8's name for Modifier. */
interface sX0 : Modifier

/** A Compose modifier under each of the app's names for it (Modifier2, UiModifier, sX0, Matcher2). */
open class ModifierRef(@JvmField val modifier: Modifier) : Modifier2, UiModifier, sX0, Matcher2, Modifier by modifier {
    override fun equals(other: Any?): Boolean =
        modifier == (if (other is ModifierRef) other.modifier else other)

    override fun hashCode(): Int = modifier.hashCode()

    /** Modifier.all */
    @Suppress("UNCHECKED_CAST")
    override fun matches(function1: Function1<*, *>): Boolean =
        modifier.all { (function1 as Function1<Any?, Any?>).invoke(it) as Boolean }

    /** Modifier.then */
    override fun combine(matcher2: Matcher2): Matcher2 = of(modifier.then(matcher2))

    /** Modifier.then, as a Matcher2 (ModifierRef) so the app's modifier names keep chaining. */
    override fun then(other: Modifier): ModifierRef = of(modifier.then(other))

    /** Modifier.foldIn */
    override fun resolve(source: Any?, function2: SuspendFunction2): Any? =
        modifier.foldIn(source) { acc, element -> function2.invoke(acc, element) }

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): ModifierRef =
            modifier as? ModifierRef ?: ModifierRef(modifier)
    }
}

/** The empty modifier (Modifier.Companion). */
object ModifierCompanion : ModifierRef(Modifier)
