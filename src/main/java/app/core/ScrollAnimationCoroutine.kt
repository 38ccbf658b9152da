/*
 * Runs a tween scroll on the given state from three float parameters, then invokes the optional
 * callback.
 */
package app.core

suspend fun scrollAnimationCoroutine(
    scrollableState: ValueCallback2,
    first: Float,
    second: Float,
    third: Float,
    callback: Function0<Unit>?
) {
    PanelHelper.defaultOffset
    scrollableState.scroll(
        InputSource.Default,
        FloatTweenRunner(first, second, third, null)
    )
    callback?.invoke()
}
