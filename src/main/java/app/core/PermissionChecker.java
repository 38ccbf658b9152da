package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/** R8's merge of kotlin.text's regex find and androidx ContextCompat's receiver registration, colours and permission check. */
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

    /** ContextCompat.checkSelfPermission: 0 when granted. */
    public static int checkPermission(android.app.Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }

    public static void requestPermissions(android.app.Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static android.content.res.ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, flags);
    }

    /** A colour of the app's resources (ContextCompat.getColor), as the name dialog reads it. */
    public static int colorOf(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    /** Compose's invalidateSemantics: the node's semantics are read again. */
    public static void invalidateSemantics(androidx.compose.ui.node.SemanticsModifierNode node) {
        androidx.compose.ui.node.SemanticsModifierNodeKt.invalidateSemantics(node);
    }
}
