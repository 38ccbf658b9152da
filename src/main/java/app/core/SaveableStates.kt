/*
 * Calls rememberSaveable from code that passes the composer, inputs, saver and initializer as
 * plain arguments. The arguments are packed into Args and handed to a composable lambda, which
 * picks the overload with or without a saver.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable as rememberSaveableValue

/** runtime-saveable's rememberSaveable(inputs, saver, init), with the composer handed in. */
object SaveableStates {
    private class Args(val inputs: Array<Any?>, val saver: Saver<Any?, out Any>?, val init: () -> Any?)

    /**
     * When the saver is null, the overload without a saver is called, so the default saver
     * applies.
     */
    @Suppress("UNCHECKED_CAST")
    private val remembered: @Composable (Args) -> Any? = { args ->
        val saver = args.saver as Saver<Any, out Any>?
        val init = args.init as () -> Any
        if (saver == null) rememberSaveableValue<Any>(*args.inputs, init = init)
        else rememberSaveableValue(*args.inputs, saver = saver, init = init)
    }

    /** Bit 2 of defaultMask means no saver was passed: the automatic one is used. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, saver: StateSaver?, init: Action0, composer: Composer, changed: Int, defaultMask: Int): Any? {
        // For example, defaultMask 2 drops any saver that was passed, so the automatic one is
        // used, while mask 0 keeps it. The changed argument is not read.
        val args = Args(inputs, if (defaultMask and 2 != 0) null else saver, { init.invoke() })
        // The lambda is invoked as a three-argument function, with the composer and a
        // changed-flags value of 0 after the packed arguments.
        return (remembered as Function3<Args, Composer, Int, Any?>).invoke(args, composer, 0)
    }
}
