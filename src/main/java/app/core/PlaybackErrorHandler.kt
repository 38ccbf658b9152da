/*
 * Runs as a suspend lambda that reports a player exception. It logs the error code and message,
 * emits a readable message through the view model's error emitter, then resets the player. The
 * label lets a suspended emit resume into the second branch, and both branches reach the shared
 * reset steps after the when block.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class PlaybackErrorHandler(
    val error: PlayerException,
    val playerController: MusicPlayerViewModel,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PlaybackErrorHandler(error, playerController, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as PlaybackErrorHandler).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val playerController = playerController
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val playerError = error
                io.sentry.android.core.r.c("PlayerError", "Code: ${playerError.errorCode}, Msg: ${playerError.message}")

                val errorEmitter = playerController.errorFlowEmitter
                // A null exception message becomes "Unknown error", so the emitted text always
                // carries a description.
                val message = "Playback Error: ${playerError.message ?: "Unknown error"}"

                // The label is set to 1 before emitting so that a resume after suspension skips
                // logging and emitting again.
                label = 1
                val emitResult = errorEmitter.emit(message, this)

                if (emitResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // These steps run only once the emit has completed. They clear loading, stop playback from
        // starting on its own, and call prepare again when the playback state value is 1.
        playerController.loading.value = false
        val player = playerController.player
        player.setPlayWhenReady(false)
        if (player.getPlaybackState() == 1) {
            player.prepare()
        }
        return Unit
    }
}
