/*
 * Handles one press: consumes the first down, passes its position to block, then waits for the
 * matching up and consumes it.
 */
package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

suspend fun AwaitPointerEventScope.mainDispatchJob(block: (Offset) -> Unit) {
		val down = awaitFirstDown()
		down.consume()
		block(down.position)
		// Returns null if the gesture is cancelled, hence the safe call.
		val up = waitForUpOrCancellation(PointerEventPass.Main)
		up?.consume()
	}
