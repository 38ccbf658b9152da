package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class PlayerHolder {
    /**
     * Empty means nothing is loaded. release resets it so the next play always rebuilds the item.
     */
    public static String currentUrl = "";
    public static final Context appContext = AppState.getAppContext().getApplicationContext();
    public static final PlayerOptions attributes = new PlayerOptions(2, 0, 1, 1, 0);
    public static final LazyValue player = new LazyValue(DefaultLocalsProvider.contextBuilderProvider);

    static {
        // Reads the default dispatcher before the scopes below are created
        DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
    }

    public static CoroutineScope2 stateFlow = StateFlowFactory.create(ClientStream.create(IoDispatcher.INSTANCE, ChecksKt.createImmediate()));
    public static final CoroutineScopeWrapper scope = StateFlowFactory.create(IoDispatcher.INSTANCE);
    public static String currentTitle = "";
    public static final PlayerListenerImpl playerListener = new PlayerListenerImpl(0);

    public static final String formatTime(int totalSeconds) {
        // Expects non-negative seconds, and minutes are not capped: 125 gives "02:05" and 3600
        // gives "60:00".
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
    }

    public static ExoPlayer getPlayer() {
        return (ExoPlayer) player.getValue();
    }

    public static void play(String musicId, String url, String artwork, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // currentTitle holds the musicId, not the title. seekTo compares against it.
        currentTitle = musicId;
        // The request is posted on every call, before the URL check, even when the same URL is
        // only resumed.
        AppUtils.startCoroutine(scope, null, null, new PlaybackRequest(musicId, url, title, artwork, null), 3);
        // Only a new URL rebuilds and prepares the media item. The same URL just resumes if it is
        // paused.
        if (!Intrinsics.areEqual(url, currentUrl)) {
            pausePlayback();
            currentUrl = url;
            MediaFormat2 mediaFormat2 = new MediaFormat2();
            mediaFormat2.title = title;
            // Empty artwork leaves the artwork URI null.
            mediaFormat2.artworkUri = artwork.length() > 0 ? Uri.parse(artwork) : null;
            MediaMetadata mediaMetadata = new MediaMetadata(mediaFormat2);
            ContentSource contentSource = new ContentSource();
            TransformCache transformCache = new TransformCache();
            List streamKeys = Collections.emptyList();
            ItemList emptyItems = ItemList.EMPTY;
            LiveConfig liveConfig = new LiveConfig();
            MediaItemSpec mediaItemSpec = MediaItemSpec.EMPTY;
            Uri uri = Uri.parse(url);
            // computeBlock must be set whenever scratchMatrix is.
            Assert.check((Uri) transformCache.scratchMatrix == null || (UUID) transformCache.computeBlock != null);
            MediaItem mediaItem = new MediaItem("", new ContentHolder(contentSource), uri != null ? new MediaItemConfiguration(uri, null, (UUID) transformCache.computeBlock != null ? new DrmConfiguration(transformCache) : null, null, streamKeys, null, emptyItems, null, -9223372036854775807L) : null, new LiveHolder(liveConfig), mediaMetadata, mediaItemSpec);
            PlayerHolder2 playerImpl = (PlayerHolder2) getPlayer();
            PlayerListenerImpl listener = playerListener;
            playerImpl.addListener(listener);
            PlayerHolder2 listenerHost = (PlayerHolder2) getPlayer();
            listenerHost.listeners.add(listener);
            PlayerBase basePlayer = (PlayerBase) getPlayer();
            ((PlayerHolder2) basePlayer).setMediaSource(RequestParams.build(mediaItem));
            ((PlayerHolder2) getPlayer()).prepare();
            resumePlayback();
        } else if (!isPlaying()) {
            resumePlayback();
        }
    }

    public static boolean isPlaying() {
        return ((PlayerBase) getPlayer()).isPlayingNow();
    }

    public static void pausePlayback() {
        if (isPlaying()) {
            ((PlayerBase) getPlayer()).pause();
        }
    }

    public static void resumePlayback() {
        ((PlayerBase) getPlayer()).play();
    }

    public static void release() {
        // Pauses, rewinds to 0 and clears the URL, so a later play of the same URL reloads it.
        pausePlayback();
        ((PlayerBase) getPlayer()).seekTo(5, 0L);
        currentUrl = "";
        StateFlowFactory.cancel(stateFlow, null);
    }

    public static int getPositionSeconds() {
        // Converts the position from milliseconds to whole seconds, truncating.
        return (int) (PlayerHolder3.readPosition(((PlayerHolder2) getPlayer()).getCurrentPosition()) / 1000);
    }

    public static void seekTo(int positionSeconds, String musicId) {
        // The position update is posted only for the current musicId, but the seek always runs.
        // Seconds are widened to long before the *1000, which keeps the product from overflowing
        // int.
        if (Intrinsics.areEqual(currentTitle, musicId)) {
            AppUtils.startCoroutine(scope, null, null, new PositionUpdate(positionSeconds, null), 3);
        }
        ((PlayerBase) getPlayer()).seekTo(5, (long) positionSeconds * 1000);
    }
}
