/*
 * Plays one voice clip at a time through a single static player. play releases any earlier player
 * and stores the listener. It rejects a null or empty URL with a toast and onError, then either
 * starts playback at once or launches a delayed coroutine on the IO-backed scope. release is the
 * only place that clears playing and the player, and the error paths reuse it.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;

import com.google.common.collect.ImmutableList;

public abstract class VoicePlayer {
    public static final CoroutineScope2 scope;
    public static VoiceListener listener;
    public static PlayerHolder2 player;
    public static boolean playing;

    /** Whether a voice is playing, as the notifications list's Kotlin asks it. */
    public static boolean playing() {
        return playing;
    }

    static {
        CoroutineDispatchers context = CoroutineDispatchers.DEFAULT;
        scope = StateFlowFactory.create(IoDispatcher.INSTANCE);
    }

    public static void playUri(Uri uri) {
        try {
            Context context = AppState.getAppContext().getApplicationContext();
            PlayerHolder2 holder = new PlayerHolder2(new PlayerBuilder(context).build());
            PlayerEventListener eventListener = new PlayerEventListener(1);
            holder.listeners.add(eventListener);
            holder.setAutoPlay(true);
            MediaItem item = MediaItem.fromUri(uri);
            holder.setItems(ImmutableList.of(item));
            holder.prepare();
            holder.play();
            player = holder;
        } catch (Exception e) {
            // Resets the flag and the stored player, then reports the failure to whichever
            // listener is current.
            release();
            VoiceListener current = listener;
            if (current != null) {
                current.onError();
            }
        }
    }

    public static void play(final String str, VoiceListener newListener, boolean deferred) {
        // Releasing first means a second play call stops the previous clip; the listener is
        // replaced even when the new URL is then rejected.
        release();
        listener = newListener;
        if (str == null || str.length() == 0) {
            ToastHelper.show(AppState.getAppContext(), "Corrupted voice URL");
            VoiceListener current = listener;
            if (current != null) {
                current.onError();
            }
            return;
        }
        // Set before playback starts, so a failure in playUri clears it again through release.
        playing = true;
        if (deferred) {
            OpenUrlDelayedCoroutine coroutine = new OpenUrlDelayedCoroutine(str, null);
            AppUtils.launch(scope, null, null, coroutine, 3);
            return;
        }
        Uri parse = Uri.parse(str);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        playUri(parse);
    }

    public static void release() {
        playing = false;
        PlayerHolder2 player2 = player;
        if (player2 != null) {
            player2.release();
        }
        player = null;
    }
}
