/*
 * Animates a float property with a spring from its current value to the position of the target
 * anchor, using the starting velocity. The type picks how scope and anchors are cast: 0 uses
 * OffsetDragScope and AnchorMap, and any other value uses OffsetDragReceiver and AnchorPositions.
 */
package app.core

import kotlin.jvm.internal.Ref

suspend fun valueAnimationCoroutine(
    animatableValues: AnimatorValues,
    velocity: Float,
    type: Int,
    scope: Any?,
    anchors: Any?,
    targetValue: Any?
) {
    if (type == 0) {
        // Scope and anchors must match the chosen type, or these casts throw ClassCastException.
        val dragScope = scope as OffsetDragScope
        val position = (anchors as AnchorMap).positionOf(targetValue)
        // A NaN position means the target has no anchor, and then no animation runs.
        if (!position.isNaN()) {
            val previous = Ref.FloatRef()
            var value = animatableValues.floatProperty.get()
            // A NaN current value is treated as 0 so the spring starts from a real number.
            if (value.isNaN()) {
                value = 0.0f
            }
            previous.element = value
            // The FloatRef starts at the animation's start value and is shared with the per-frame
            // action, which gets the drag scope and mode 1.
            val action = LambdaDispatcher(dragScope, 1, previous)
            SuspendFunction2Helper.animate(value, position, velocity, animatableValues.spring, action)
        }
    } else {
        val dragReceiver = scope as OffsetDragReceiver
        val position = (anchors as AnchorPositions).positionOf(targetValue)
        if (!position.isNaN()) {
            val previous = Ref.FloatRef()
            var value = animatableValues.floatProperty.get()
            if (value.isNaN()) {
                value = 0.0f
            }
            previous.element = value
            val action = LambdaDispatcher(dragReceiver, 2, previous)
            SuspendFunction2Helper.animate(value, position, velocity, animatableValues.spring, action)
        }
    }
}
