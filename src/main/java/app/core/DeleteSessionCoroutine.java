/*
 * Logs a failure to delete one session. invoke builds a fresh instance bound to the same view
 * model and session id, stores the Throwable from its second argument, runs invokeSuspend at once
 * and returns Unit. invokeSuspend writes an error log under the view model's TAG, with the session
 * id in the message and the stored Throwable attached.
 */
package app.core;

import com.ixnevia.zigap.ui.main.MainViewModel;

import io.sentry.android.core.SentryLogcatAdapter;
import kotlin.Unit;

public final class DeleteSessionCoroutine extends SuspendLambda implements SuspendFunction3 {
    public Throwable error;
    public final long sessionId;
    public final MainViewModel viewModel;

    public DeleteSessionCoroutine(MainViewModel mainViewModel, long j, Continuation2 continuation2) {
        super(3, continuation2);
        this.viewModel = mainViewModel;
        this.sessionId = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeleteSessionCoroutine coroutine = new DeleteSessionCoroutine(this.viewModel, this.sessionId, (Continuation2) obj3);
        coroutine.error = (Throwable) obj2;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the incoming result is a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        String str = this.viewModel.TAG;
        StringBuilder sb = new StringBuilder("Failed to delete session ");
        long j = this.sessionId;
        sb.append(j);
        SentryLogcatAdapter.e(str, sb.toString(), th);
        return Unit.INSTANCE;
    }
}
