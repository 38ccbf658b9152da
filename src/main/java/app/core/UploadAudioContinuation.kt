/*
 * Runs voiceCloneUpload for path inside a cold flow and collects it with
 * VoiceViewModelCallback(vm, 5).
 */
package app.core

import kotlinx.coroutines.flow.flow

suspend fun uploadAudioContinuation(vm: VoiceViewModel, path: String) {
    flow { voiceCloneUpload(path, vm.voiceRepository) }.collect(VoiceViewModelCallback(vm, 5))
}
