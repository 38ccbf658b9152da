/*
 * Pushes a snapshot of the player's position into AudioStateHolder as a resumable task. create
 * copies the enabled flag into a fresh instance, invoke starts it, and invokeSuspend uses label to
 * know where it is. In state 0 it builds an Audio from the PlayerHolder position, formatted both
 * as text and as seconds, and hands it to updateAudio. State 1 is reached only when that call
 * suspended and was later resumed.
 */
package app.core

import com.ixnevia.zigap.model.music.Audio
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AudioSaveTask(
    @JvmField val enabled: Boolean,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<Unit> {
        return AudioSaveTask(enabled, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as AudioSaveTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val channel = AudioStateHolder.audioChannel
                val isPlaying = enabled
                val context = PlayerHolder.appContext
                val timeText = PlayerHolder.formatTime(PlayerHolder.getPositionSeconds())
                val position = PlayerHolder.getPositionSeconds()
                val audio = Audio(
                    isPlaying = isPlaying,
                    currentTime = timeText,
                    currentPosition = position,
                    playbackState = 3
                )
                // label moves to 1 before the call, so a resume after suspension enters the
                // state-1 branch and finishes instead of building the Audio again.
                label = 1
                if (AudioStateHolder.updateAudio(audio, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
