package app.core

import android.view.ViewConfiguration

import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment

class LongPressPermissionCoroutine(private val fragment: VoiceTextInputFragment) {

    suspend fun run() {
        val timeout = ViewConfiguration.getLongPressTimeout().toLong()
        // Waits the system long-press timeout and asks for permission only if the press is still
        // held.
        OrderComposables.delay(timeout)
        if (fragment.isActionDown) fragment.checkAndRequestAudioPermission()
    }
}
