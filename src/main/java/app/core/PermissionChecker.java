package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/** R8's merge of kotlin.text's regex find and androidx ContextCompat's receiver registration and permissions. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** The first match at or after from, or null. */
    public static RegexMatchResult findMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new RegexMatchResult(matcher.toMatchResult());
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, flags);
    }

    /** ContextCompat's permission check (0 when granted) and ActivityCompat's request (the transaction row's microphone). */
    public static int checkPermission(android.app.Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }

    public static void requestPermissions(android.app.Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
