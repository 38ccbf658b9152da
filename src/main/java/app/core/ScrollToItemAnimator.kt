package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate

internal suspend fun Interpolator2.scrollToItem(action: (Interpolator2, Int) -> Unit, index: Int, listState: ItemScroller, extraOffset: Float, animationSpec: AnimationSpec<Float>) {
    action(this, index)
     // - If the target is out of view and at least 3 items away, jump closer to it (instant),
     //   about 'visibleCount' items away from it, then animate the rest of the way.
     // - Otherwise just animate.

    val currentFirst = listState.firstVisible()
     val currentLast = listState.lastVisible()
     val visibleCount = currentLast - currentFirst + 1
     val animationDistanceThreshold = 3 // Jumps for any distance >= this

    // An index equal to currentFirst takes the else path but is in view, so it never jumps.
    val isComingFromTop = index > currentFirst

     val distance = Math.abs(index - currentFirst)

     // If it's out of view AND distance is >= threshold
    if ((isComingFromTop && index > currentLast) || (!isComingFromTop && index < currentFirst)) {
         if (distance >= animationDistanceThreshold) {
             // Jump!
             val jumpIndex = if (isComingFromTop) {
                  // Target is below: Index = Target - VisibleCount
                  (index - visibleCount).coerceAtLeast(currentFirst)
             } else {
                  // Target is above: Index = Target + VisibleCount
                  (index + visibleCount).coerceAtMost(currentFirst)
             }
             // E.g. visible items 10..14 (5), target 25: jump to 20; target 2: jump to 7.
             listState.scrollTo(jumpIndex, 0)
         }
     }

     // Now animate the remaining distance to the target index
     val targetItemOffset = listState.offsetOf(index)
     // animate reports absolute values from 0; scrolling by each delta makes the total equal the
     // target offset.
     var previousValue = 0f

     animate(
         initialValue = 0f,
         targetValue = targetItemOffset + extraOffset,
         initialVelocity = 0f,
         animationSpec = animationSpec
     ) { value, _ ->
        scrollBy(value - previousValue)
        previousValue = value
    }
}
