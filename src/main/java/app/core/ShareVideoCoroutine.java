/*
 * Runs as a coroutine that opens the system share chooser for an MP4 video Uri from
 * VoiceResultFragment. It builds a SEND intent with the Uri as the stream and fixed share text. It
 * then grants read access on the Uri to each activity that can handle the chooser, and starts the
 * chooser from the fragment.
 */
package app.core;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment;

import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShareVideoCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final VoiceResultFragment fragment;
    public final Uri uri;

    public ShareVideoCoroutine(VoiceResultFragment voiceResultFragment, Uri uri2, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = voiceResultFragment;
        this.uri = uri2;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new ShareVideoCoroutine(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ShareVideoCoroutine) create((Continuation2) continuation, (CoroutineScope2) coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intent chooser;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/mp4");
        intent.putExtra("android.intent.extra.STREAM", this.uri);
        intent.putExtra("android.intent.extra.TEXT", "صدای ساخته شده من در اپ نمونه 🎙️\nتو هم این ویژگی رو امتحان کن:\nhttps://app.example/");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the stream Uri.
        intent.addFlags(1);
        chooser = Intent.createChooser(intent, "ارسال از طریق...");
        VoiceResultFragment voiceResultFragment = this.fragment;
        // 65536 is MATCH_DEFAULT_ONLY; each matching package is also given read permission (mode
        // 1) on the Uri explicitly, beyond the intent flag.
        List<ResolveInfo> queryIntentActivities = voiceResultFragment.requireContext().getPackageManager().queryIntentActivities(chooser, 65536);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            ResolveInfo resolveInfo2 = resolveInfo;
            android.content.Context requireContext = voiceResultFragment.requireContext();
            requireContext.grantUriPermission(resolveInfo2.activityInfo.packageName, this.uri, 1);
        }
        voiceResultFragment.startActivity(chooser);
        return UnitValue.INSTANCE;
    }
}
