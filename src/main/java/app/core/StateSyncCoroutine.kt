/*
 * Animates the owner to the value when it differs from the current target, using the optional
 * MotionSpec, then passes the owner's current value to the optional callback.
 */
package app.core

class StateSyncCoroutine(
    private val value: Any?,
    private val owner: SavedState,
    private val mutableStateA: OptionalHolder,
    private val mutableStateB: OptionalHolder
) {
    suspend operator fun invoke() {

        if (
            value !=
            owner.targetState
                .value
        ) {
            owner.animateTo(
                value,
                mutableStateA.value as MotionSpec?
            )

            (mutableStateB.value as Function1<Any?, Unit>?)
                ?.invoke(owner.currentValue())
        }
    }
}
