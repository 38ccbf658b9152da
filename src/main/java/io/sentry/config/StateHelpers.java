package io.sentry.config;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;
import app.core.CoroutineScope2;
import app.core.SuspendFunction2;
import app.core.SuspendFunction3;
import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.EpisodeTracksLoaderKt;

/**
 * The my-lists screen's check before its contacts row: whether the phone's contacts may already be read;
 * the user row's shared file copy through Sentry's file instrumentation; a podcast's episode list's
 * states and page loads (EpisodeListLoader).
 */
public final class StateHelpers {
    private StateHelpers() {
    }

    public static boolean isBusy(Fragment fragment) {
        return a_2.z(fragment);
    }

    /** Sentry's instrumented output stream over a file (SentryFileOutputStream.Factory.create). */
    public static java.io.FileOutputStream create(java.io.FileOutputStream stream, java.io.File file) throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(stream, file);
    }

    /** Sets a screen's int state (the episode list's shown pages). */
    public static void updateState(MutableState state, int value) {
        state.setValue(value);
    }

    /**
     * Launches the load of a page of the chat's podcast's episodes (EpisodeTracksLoader) into the episode
     * list's states, which EpisodeListCollector fills and caches under cacheKey; with autoPlay, the first
     * episode of page 1 goes to onRelatedSection or onSection. Without a url nothing loads.
     */
    @SuppressWarnings("unchecked")
    public static void fetchEpisodesPage(int page, CoroutineScope2 scope, SuspendFunction2 onSection,
            SuspendFunction3 onRelatedSection, MutableState sections, MutableState episodes, MutableState currentPage,
            MutableState totalPages, MutableState totalCount, MutableState shownPages, MutableState loading, Chat chat,
            MainViewModel viewModel, String cacheKey, boolean autoPlay) {
        String url = chat.getPodcastInfo() != null ? chat.getPodcastInfo().getUrl() : null;
        if (url == null && chat.getPodcast() != null) {
            url = chat.getPodcast().getUrl();
        }
        if (url == null) {
            url = chat.getFavoritePodcastUrl();
        }
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        String podcastUrl = url;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) ->
                EpisodeTracksLoaderKt.loadEpisodeTracks(viewModel, podcastUrl, page, chat, cacheKey, autoPlay, onRelatedSection,
                        onSection, loading, episodes, currentPage, totalPages, totalCount, shownPages, sections, continuation));
    }
}
