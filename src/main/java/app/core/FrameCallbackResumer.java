/*
 * Choreographer frame callback that runs the block with the frame time in nanoseconds and resumes
 * the continuation with the block's result.
 */
package app.core;

import android.view.Choreographer;
import kotlin.jvm.functions.Function1;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final Function1 block;
    public final Resumable resultSink;

    public FrameCallbackResumer(ResumableContinuation3 resultSink, PendingFrameCaller caller, Function1 block) {
        this.resultSink = resultSink;
        this.block = block;
    }

    public final void doFrame(long j) {
        Object k;
        Function1 function1 = this.block;
        try {
            k = function1.invoke(Long.valueOf(j));
        } catch (Throwable th) {
            // Catching the exception here means a throwing block still resumes the waiting
            // continuation, with a failure, instead of leaving it suspended.
            k = ResultKt.createFailure(th);
        }
        this.resultSink.resumeWith(k);
    }
}
