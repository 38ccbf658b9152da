/*
 * Opens the system share sheet for one video uri from the fragment. invoke copies the coroutine
 * through g and runs k once synchronously. k builds a SEND intent and wraps it in a chooser. It
 * then grants read access on the uri to every package the chooser query returns, and starts the
 * chooser from the fragment.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment;

import java.util.List;

public final class ShareVideoCoroutine3 extends mQ1 implements SuspendFunction2 {
    public final VoiceHistoryFragment fragment;
    public final Uri videoUri;

    public ShareVideoCoroutine3(VoiceHistoryFragment fragment, Uri uri, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.videoUri = uri;
    }

    @Override
    public final Continuation2 g(Continuation2 completion, Object value) {
        return new ShareVideoCoroutine3(fragment, videoUri, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope2 scope = (CoroutineScope2) coroutineScope;
        ShareVideoCoroutine3 coroutine = (ShareVideoCoroutine3) g((Continuation2) continuation, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        Object suspended = fO.COROUTINE_SUSPENDED;

        sI0.u($result);

        Intent shareIntent = new Intent("android.intent.action.SEND");
        // The stream extra carries the uri, and the text extra carries a fixed caption for the
        // receiving app.
        shareIntent.setType("video/mp4");
        shareIntent.putExtra("android.intent.extra.STREAM", videoUri);
        shareIntent.putExtra("android.intent.extra.TEXT",
                "\u0635\u062f\u0627\u06cc \u0633\u0627\u062e\u062a\u0647 \u0634\u062f\u0647 \u0645\u0646 \u062f\u0631 Voxera \ud83c\udf99\ufe0f\n\u062a\u0648 \u0647\u0645 \u0627\u06cc\u0646 \u0648\u06cc\u0698\u06af\u06cc \u0631\u0648 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646:\nhttps://voxera.example/");
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which gives the chosen target read
        // access to the uri.
        shareIntent.addFlags(1);

        Intent chooser = Intent.createChooser(shareIntent,
                "\u0627\u0631\u0633\u0627\u0644 \u0627\u0632 \u0637\u0631\u06cc\u0642...");
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // this must run while it is attached.
        List<ResolveInfo> resInfoList = fragment.requireContext().getPackageManager().
                queryIntentActivities(chooser,
                        PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;

            // Mode 1 is the same read-only grant. It is given to each resolved package explicitly
            // before the chooser starts.
            fragment.requireContext().grantUriPermission(packageName, videoUri, 1);
        }
        fragment.startActivity(chooser);

        return UnitValue.INSTANCE;
    }
}
