/*
 * Renders one row of a lazily composed playback list as a four-argument Compose lambda taking item
 * scope, index, composer and change flags. variant 0 draws MusicTrack rows and any other value
 * EpisodeDetail rows, both by the same steps. Each call first decides from the change flags
 * whether the row can be skipped; otherwise it derives playing, loading and current state from
 * playerState, currentTrackId and isPlayingFlow, builds handlers from the stored callbacks, emits
 * the row and adds a divider.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.core.cw0;
import app.core.di0;
import app.core.hB0;
import app.core.p01;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.music.PlayerUiState;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;

import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class PlaylistItemContent extends Lambda implements FeedbackCallback {
    /**
     * 0 selects the music branch, any other value the episode branch; each branch hands its own
     * literal 0 or 1 to both handlers.
     */
    public final int variant;

    public final List items;
    /**
     * items supplies the row by index, while allItems only decides where the last divider is
     * omitted.
     */
    public final List allItems;
    public final ValueHolder2 playerState;
    public final ValueHolder2 currentTrackId;
    public final ValueHolder2 isPlayingFlow;
    public final MusicPlayerViewModel onItemClick;
    public final di0 onPlayClick;
    public final ValueHolder2 onMoreClick;
    public final CoroutineScope2 dispatcher;
    public final p01 onSeek;
    public final p01 onSkip;
    public final DelayedActionRunner onRetry;

    public PlaylistItemContent(List items, List allItems, ValueHolder2 playerState, ValueHolder2 currentTrackId, ValueHolder2 isPlayingFlow, MusicPlayerViewModel onItemClick, di0 onPlayClick, ValueHolder2 onMoreClick, CoroutineScope2 dispatcher, p01 onSeek, p01 onSkip, DelayedActionRunner onRetry, int variant) {
        // Arity 4 matches the four parameters of invoke.
        super(4);
        this.variant = variant;
        this.items = items;
        this.allItems = allItems;
        this.playerState = playerState;
        this.currentTrackId = currentTrackId;
        this.isPlayingFlow = isPlayingFlow;
        this.onItemClick = onItemClick;
        this.onPlayClick = onPlayClick;
        this.onMoreClick = onMoreClick;
        this.dispatcher = dispatcher;
        this.onSeek = onSeek;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                hB0 itemScope = (hB0) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // When bits 1-2 of changed are clear, the composer's changed(itemScope) check
                // decides: 4 for a change, 2 otherwise; caller-supplied bits are kept as they are.
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                ComposerImpl skippable;
                // The index adds 32 or 16 the same way unless bits 4-5 of changed are set. Masked
                // with 0x93, the flags equal 146 only with bits 1, 4 and 7 set and bit 0 clear:
                // e.g. changed = 128 with neither check reporting a change gives 128|2|16 = 146,
                // and only then is F() consulted before skipping the row.
                if ((((changed & 0x30) == 0 ? dirty | (((ComposerImpl) composer).e(index) ? 32 : 16) : dirty) & 0x93) == 146
                        && (skippable = (ComposerImpl) composer).F()) {
                    skippable.skipToGroupEnd();
                } else {
                    // index must lie within items; List.get throws otherwise.
                    MusicTrack track = (MusicTrack) this.items.get(index);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Closed by the last endReplaceGroup; the inner group opened before the
                    // divider closes first, so this nesting order must be kept.
                    composerImpl.startReplaceGroup(-2126520075);
                    PlayerUiState state = (PlayerUiState) this.playerState.getValue();
                    MusicTrack currentTrack;
                    // A row is playing only if the player state holds a track with the same id.
                    boolean isPlaying = state != null && (currentTrack = state.getTrack()) != null && currentTrack.getId() == track.getId();
                    PlayerUiState latestState;
                    // Loading is reported only for the playing row, from a second read of
                    // playerState.
                    boolean isLoading = isPlaying && (latestState = (PlayerUiState) this.playerState.getValue()) != null && latestState.isLoading();
                    // isCurrent ORs cw0.h over currentTrackId and the id's decimal text (id 42
                    // gives "42") with isLoading, so a loading row counts as current regardless.
                    boolean isCurrent = cw0.h((String) this.currentTrackId.getValue(), String.valueOf(track.getId())) || isLoading;
                    // isPlayingFlow must hold a non-null Boolean; unboxing throws otherwise.
                    boolean playing = (Boolean) this.isPlayingFlow.getValue();
                    ItemClickHandler clickHandler = new ItemClickHandler(isPlaying, this.onItemClick, this.onPlayClick, this.isPlayingFlow, this.onMoreClick, 0);
                    AppUtils.MusicTrackItem(track, isPlaying, playing, isCurrent, clickHandler, new ItemActionHandler(this.dispatcher, this.onSeek, this.onSkip, this.onRetry, 0), composerImpl, 8);
                    composerImpl.startReplaceGroup(-207077980);
                    // Divider under every item except the last
                    if (index < ArraysFloatHelper.lastIndex(this.allItems)) {
                        ToastHelper.drawDivider(androidx.compose.foundation.layout.a.l(ModifierCompanion.INSTANCE, 16, 0.0F, 2), PlayerHolder3.colorResource(composerImpl, R.color.border_gray), 0.0F, 0.0F, composerImpl, 6, 12);
                    }

                    composerImpl.endReplaceGroup();
                    composerImpl.endReplaceGroup();
                }

                // Both the skipped and the rendered path return UnitValue.INSTANCE.
                return UnitValue.INSTANCE;
            }
            // Mirrors case 0 for EpisodeDetail rows, with its own group keys, PodcastEpisodeItem
            // and 1 passed to both handlers.
            default: {
                hB0 itemScope = (hB0) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                ComposerImpl skippable;
                if ((((changed & 0x30) == 0 ? dirty | (((ComposerImpl) composer).e(index) ? 32 : 16) : dirty) & 0x93) == 146
                        && (skippable = (ComposerImpl) composer).F()) {
                    skippable.skipToGroupEnd();
                } else {
                    EpisodeDetail detail = (EpisodeDetail) this.items.get(index);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-2121413755);
                    PlayerUiState state = (PlayerUiState) this.playerState.getValue();
                    MusicTrack currentTrack;
                    // An episode counts as playing when the player's current MusicTrack has the
                    // episode's id.
                    boolean isPlaying = state != null && (currentTrack = state.getTrack()) != null && currentTrack.getId() == detail.getId();
                    PlayerUiState latestState;
                    boolean isLoading = isPlaying && (latestState = (PlayerUiState) this.playerState.getValue()) != null && latestState.isLoading();
                    // Same test as the music branch, against the episode id.
                    boolean isCurrent = cw0.h((String) this.currentTrackId.getValue(), String.valueOf(detail.getId())) || isLoading;
                    boolean playing = (Boolean) this.isPlayingFlow.getValue();
                    ItemClickHandler clickHandler = new ItemClickHandler(isPlaying, this.onItemClick, this.onPlayClick, this.isPlayingFlow, this.onMoreClick, 1);
                    AppUtils.PodcastEpisodeItem(detail, isPlaying, playing, isCurrent, clickHandler, new ItemActionHandler(this.dispatcher, this.onSeek, this.onSkip, this.onRetry, 1), composerImpl, 8);
                    composerImpl.startReplaceGroup(-206910780);
                    // Divider under every item except the last
                    if (index < ArraysFloatHelper.lastIndex(this.allItems)) {
                        ToastHelper.drawDivider(androidx.compose.foundation.layout.a.l(ModifierCompanion.INSTANCE, 16, 0.0F, 2), PlayerHolder3.colorResource(composerImpl, R.color.border_gray), 0.0F, 0.0F, composerImpl, 6, 12);
                    }

                    composerImpl.endReplaceGroup();
                    composerImpl.endReplaceGroup();
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
