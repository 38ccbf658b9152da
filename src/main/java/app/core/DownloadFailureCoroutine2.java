/*
 * Coroutine block that dismisses a progress dialog and shows a long toast with a fixed message,
 * using the given fragment's context. It finishes without suspending.
 */
package app.core;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;

public final class DownloadFailureCoroutine2 extends SuspendBlock implements SuspendFunction2 {
    public final ProgressDialog progressDialog;
    public final VoiceHistoryFragment fragment;

    public DownloadFailureCoroutine2(ProgressDialog progressDialog, VoiceHistoryFragment voiceHistoryFragment, Continuation2 continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog;
        this.fragment = voiceHistoryFragment;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        // Each run gets a fresh block bound to the new continuation, carrying the same dialog and
        // fragment.
        return new DownloadFailureCoroutine2(this.progressDialog, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before any UI is touched, so the dialog stays open
        // in that case.
        ResultKt.throwOnFailure(obj);
        this.progressDialog.dismiss();
        VoiceHistoryFragment voiceHistoryFragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment has no context, so this
        // must run while the fragment is attached.
        Toast.makeText(voiceHistoryFragment.requireContext(),
                "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f, \u062f\u0648\u06cc\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                1).show();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new block straight away with Unit and returns Unit whatever happens inside it.
        DownloadFailureCoroutine2 downloadFailureCoroutine = (DownloadFailureCoroutine2) create((Continuation2) obj2, obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        downloadFailureCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }
}
