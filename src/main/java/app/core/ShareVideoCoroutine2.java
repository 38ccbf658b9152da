/*
 * Suspend block that opens a share chooser for an MP4 file from ClickedVoiceFragment. It completes
 * in one step: invoke builds a fresh instance through g and runs k. k builds a SEND intent
 * carrying the file URI and a fixed caption, grants read access to each app that can handle the
 * chooser, and then starts the chooser.
 */
package app.core;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment;

import java.util.List;

public final class ShareVideoCoroutine2 extends mQ1 implements SuspendFunction2 {
    public final Uri fileUri;
    public final ClickedVoiceFragment fragment;

    public ShareVideoCoroutine2(ClickedVoiceFragment clickedVoiceFragment, Uri fileUri, Continuation2 completion) {
        super(2, completion);
        this.fragment = clickedVoiceFragment;
        this.fileUri = fileUri;
    }

    @Override
    public final Continuation2 g(Continuation2 completion, Object o1) {
        return new ShareVideoCoroutine2(this.fragment, this.fileUri, completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        CoroutineScope2 scope = (CoroutineScope2) o1;
        // g copies the captured fragment and URI into a new instance bound to the given
        // continuation.
        ShareVideoCoroutine2 coroutine = (ShareVideoCoroutine2) g((Continuation2) o2, scope);
        Object unit = d12.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object o1) {
        Object suspended = fO.COROUTINE_SUSPENDED;
        sI0.u(o1);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/mp4");
        intent.putExtra("android.intent.extra.STREAM", this.fileUri);
        intent.putExtra("android.intent.extra.TEXT", "صدای ساخته شده من در نوآوا \ud83c\udf99\ufe0f\nتو هم این ویژگی رو امتحان کن:\nhttps://navaapp.example/");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the stream
        // URI.
        intent.addFlags(1);
        Intent intentCreateChooser = Intent.createChooser(intent, "ارسال از طریق...");
        androidx.fragment.app.Fragment fragment = this.fragment;
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits results to activities that
        // accept default intents.
        List<ResolveInfo> listQueryIntentActivities = fragment.requireContext().getPackageManager().queryIntentActivities(intentCreateChooser, 65536);
        cw0.v(listQueryIntentActivities, "queryIntentActivities(...)");
        // Lets every resolved app read the shared file
        for (ResolveInfo resolveInfo : listQueryIntentActivities) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Mode 1 grants read access only.
            fragment.requireContext().grantUriPermission(packageName, this.fileUri, 1);
        }
        // The grants are issued before startActivity, so they are already in place when a receiver
        // opens the URI.
        fragment.startActivity(intentCreateChooser);
        return d12.a;
    }
}
