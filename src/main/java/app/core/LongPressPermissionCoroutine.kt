/*
 * Waits the system long-press timeout, then requests audio permission only if the fragment still
 * reports the press held down, so a quick tap does not prompt. It is usable directly as a
 * coroutine block, and invoke ignores the scope.
 */
package app.core

import android.view.ViewConfiguration

import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment

class LongPressPermissionCoroutine(private val fragment: VoiceTextInputFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(fragment: VoiceTextInputFragment, completion: Any?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val timeout = ViewConfiguration.getLongPressTimeout().toLong()
        OrderComposables.delay(timeout)
        if (fragment.isActionDown) fragment.checkAndRequestAudioPermission()
    }
}
