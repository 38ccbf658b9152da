/*
 * Forwards an optional URI and input event, possibly null, unchanged to the owner's processor.
 */
package app.core

import android.net.Uri
import android.view.InputEvent

class InputEventHandler(
    private val owner: InputOwner,
    private val uri: Uri?,
    private val event: InputEvent?
) {
    suspend fun handle() {
        owner.processor.process(uri, event)
    }
}
