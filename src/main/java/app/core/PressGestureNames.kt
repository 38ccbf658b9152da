package app.core

import androidx.compose.foundation.gestures.GestureCancellationException
import kotlinx.coroutines.sync.Mutex

/** The lock a press holds until it ends (Compose's press gesture scope's Mutex), locked or not at the start. */
class PressState(locked: Boolean) : Mutex by Mutex(locked)

/** Thrown when a press that was awaited is cancelled (foundation's GestureCancellationException). */
typealias PressCancelledException = GestureCancellationException
