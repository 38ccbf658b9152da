/*
 * Coroutine body started by AsrWebSocketManager.sendAudioFrame that sends one audio chunk over the
 * manager's current socket. It reads socket when it runs, not when it was launched, so a
 * disconnect or abort in between drops the chunk. With no socket, nothing is sent and nothing is
 * logged.
 */
package unnamed;

import app.core.AlignmentHorizontal;
import core.Continuation;
import app.core.CoroutineDispatchers;
import core.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import core.Intrinsics;
import core.ResultKt;
import app.core.SuspendFunction2;
import core.SuspendLambda;
import kotlin.Unit;
import app.core.WebSocketConnection;

import java.util.Arrays;

public final class SendAudioCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * The manager whose socket field is read at run time; $audio is the caller's chunk, held
     * without copying until the send.
     */
    public final AsrWebSocketManager $manager;
    public final byte[] $audio;

    public SendAudioCoroutine(AsrWebSocketManager manager, byte[] audio, Continuation continuation) {
        super(2, continuation);
        this.$manager = manager;
        this.$audio = audio;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new SendAudioCoroutine(this.$manager, this.$audio, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendAudioCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WebSocketConnection webSocketConnection = this.$manager.socket;
        Boolean queued;
        if (webSocketConnection != null) {
            CoroutineDispatchers instance = CoroutineDispatchers.INSTANCE;
            // The chunk is copied only now, so any change the caller makes to its array before
            // this runs is still sent.
            byte[] audio = this.$audio;
            // Opcode 2 sends the audio as a binary frame
            queued = webSocketConnection.send(2, AlignmentHorizontal.of(Arrays.copyOf(audio, audio.length)));
        } else {
            queued = null;
        }
        // Only an explicit false, meaning the socket refused to queue the frame, is logged; null
        // means there was no socket.
        if (Intrinsics.areEqual(queued, Boolean.FALSE)) {
            io.sentry.android.core.r.t("AsrWebSocketManager", "Failed to queue audio data for sending. Socket may be closed.");
        }
        return Unit.INSTANCE;
    }
}
