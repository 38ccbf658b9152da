package app.core

import androidx.compose.runtime.Composer

/**
 * Restarts MiscUtils.ShadeLoader with its modifier and defaults mask (the composer and changed flags).
 * The first commit's left-out DispatchLambda2 holds the same as its kind 0.
 */
class ShadeLoaderRestarter(
    @JvmField val modifier: UiModifier?,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int,
    @JvmField val kind: Int,
) : LambdaBase<Any?>(2), SuspendFunction2 {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        MiscUtils.ShadeLoader(modifier, composer as Composer, ComposeUtils.updateChangedFlags(changed or 1), defaultMask)
        return Unit
    }
}
