/*
 * Coroutine body run on a scope with a fresh continuation: invoke builds a new instance through
 * create and runs invokeSuspend straight away. That call completes without suspending and returns
 * the unit value.
 */
package app.core;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine block that dismisses the progress dialog and shows a download error toast.
 */
public final class DownloadFailureCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final ProgressDialog progressDialog;
    public final ClickedVoiceFragment fragment;

    public DownloadFailureCoroutine(ProgressDialog progressDialog, ClickedVoiceFragment clickedVoiceFragment, Continuation2 continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog;
        this.fragment = clickedVoiceFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new DownloadFailureCoroutine(this.progressDialog, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        DownloadFailureCoroutine coroutine = (DownloadFailureCoroutine) create((Continuation2) obj2, coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The dialog is dismissed before the toast; both touch UI objects, so this body has to run
        // on the main thread.
        this.progressDialog.dismiss();
        // requireContext throws IllegalStateException if the fragment is no longer attached;
        // duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.fragment.requireContext(),
                "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f, \u062f\u0648\u06cc\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                1).show();
        return UnitValue.INSTANCE;
    }
}
