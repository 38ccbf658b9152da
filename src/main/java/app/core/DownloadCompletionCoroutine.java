/*
 * Suspendable step that finishes a download in the UI. invoke binds a fresh copy to the given
 * continuation through g and runs k on that copy. k dismisses the progress dialog and has the
 * fragment show the download-finished notification for the uri and file name.
 */
package app.core;

import android.app.ProgressDialog;
import android.net.Uri;

import app.core.mQ1;
import app.core.sI0;

import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;

public final class DownloadCompletionCoroutine extends mQ1 implements SuspendFunction2 {
    public final ProgressDialog progressDialog;
    public final VoiceHistoryFragment fragment;
    public final Uri uri;
    public final String fileName;

    public DownloadCompletionCoroutine(ProgressDialog progressDialog, VoiceHistoryFragment voiceHistoryFragment, Uri uri, String str, Continuation2 continuation) {
        super(2, continuation);
        this.progressDialog = progressDialog;
        this.fragment = voiceHistoryFragment;
        this.uri = uri;
        this.fileName = str;
    }

    @Override
    public final Continuation2 g(Continuation2 continuation, Object obj) {
        return new DownloadCompletionCoroutine(this.progressDialog, this.fragment, this.uri, this.fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored, since g does not use it.
        return ((DownloadCompletionCoroutine) g((Continuation2) obj2, obj)).k(UnitValue.INSTANCE);
    }

    @Override
    public final Object k(Object obj) {
        sI0.u(obj);
        this.progressDialog.dismiss();
        this.fragment.showDownloadFinishedNotification(this.uri, this.fileName);
        return UnitValue.INSTANCE;
    }
}
