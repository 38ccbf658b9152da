package app.core

import android.net.Uri
import android.view.InputEvent

/**
 * Owns the processor that handles an input event for a content URI.
 */
interface InputOwner {
    val processor: Processor

    interface Processor {
        suspend fun process(uri: Uri?, event: InputEvent?)
    }
}
