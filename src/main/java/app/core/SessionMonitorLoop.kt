package app.core

import androidx.compose.runtime.withFrameMillis

internal suspend fun SessionOwner.SessionMonitorLoop() {
    while (true) {
        refreshChannel?.receive()

        if(session != null) {
            // Let one frame pass before stopping the session
            withFrameMillis { }
            // Re-read after the frame, since session may have become null meanwhile.
            session?.stop()
        }
    }
}
