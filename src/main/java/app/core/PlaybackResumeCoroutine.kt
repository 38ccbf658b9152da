/*
 * Runs as a suspend lambda that awaits PlaybackService.resumePlaybackAwait for the given service
 * and then completes with Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PlaybackResumeCoroutine(
    val playbackService: PlaybackService,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PlaybackResumeCoroutine(playbackService, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PlaybackResumeCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // The label moves to 1 before the call. When the awaited resume finishes and calls
                // back into this object, it rethrows any failure and returns instead of resuming
                // playback a second time.
                label = 1

                if (PlaybackService.resumePlaybackAwait(playbackService, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
