/*
 * Runs once as a coroutine body to fill the episode-list UI state for one podcast, either by
 * restoring a snapshot cached in the view model or by starting a first-page fetch. The entry under
 * cacheKey is reused only when it belongs to the same podcastUrl and holds at least one fetched
 * episode. Otherwise the list and page counter are reset and StateHelpers.fetchEpisodesPage
 * receives every state holder and callback. create copies all captured values into a new instance,
 * and invoke runs that copy's body at once and returns its result.
 */
package unnamed;

import app.core.Continuation2;
import app.core.CoroutineScope2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.core.EmptyList;
import core.Intrinsics;
import androidx.compose.runtime.MutableState;
import core.ResultKt;
import app.core.StringUtils;
import app.core.SuspendFunction2;
import app.core.SuspendFunction3;
import core.SuspendLambda;
import app.core.UnitValue;
import io.sentry.config.StateHelpers;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.podcast.EpisodeListCacheState;
import com.ixnevia.zigap.ui.main.MainViewModel;

import java.util.Collection;

// Coroutine that loads episode list: restores from cache or fetches from server
public final class EpisodeListLoader extends SuspendLambda implements SuspendFunction2 {
    public final MainViewModel viewModel;
    public final String cacheKey;
    public final String podcastUrl;
    public final MutableState episodes;
    public final MutableState totalServerItems;
    public final MutableState totalServerPages;
    public final MutableState currentServerPage;
    public final MutableState loading;
    public final Chat chat;
    public final CoroutineScope2 scope;
    public final boolean refresh;
    public final SuspendFunction3 callback;
    public final SuspendFunction2 next;
    public final MutableState pageState;
    public final MutableState episodesLoading;

    public EpisodeListLoader(MainViewModel viewModel, String cacheKey, String podcastUrl,
                      MutableState episodes, MutableState totalServerItems, MutableState totalServerPages,
                      MutableState currentServerPage, MutableState loading, Chat chat, CoroutineScope2 scope,
                      boolean refresh, SuspendFunction3 callback, SuspendFunction2 next,
                      MutableState pageState, MutableState episodesLoading, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.cacheKey = cacheKey;
        this.podcastUrl = podcastUrl;
        this.episodes = episodes;
        this.totalServerItems = totalServerItems;
        this.totalServerPages = totalServerPages;
        this.currentServerPage = currentServerPage;
        this.loading = loading;
        this.chat = chat;
        this.scope = scope;
        this.refresh = refresh;
        this.callback = callback;
        this.next = next;
        this.pageState = pageState;
        this.episodesLoading = episodesLoading;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        MutableState mutableState = episodesLoading;
        // The scope argument to create is ignored: the copy keeps the scope captured at
        // construction and shares the same state holders, so writes from either instance reach the
        // same UI state.
        return new EpisodeListLoader(this.viewModel, this.cacheKey, this.podcastUrl, this.episodes, this.totalServerItems,
                this.totalServerPages, this.currentServerPage, this.loading, this.chat, this.scope, this.refresh,
                this.callback, this.next, this.pageState, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope2, Object continuation2) {
        return ((EpisodeListLoader) create((Continuation2) continuation2, (CoroutineScope2) coroutineScope2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EpisodeListCacheState episodeListCacheState = (EpisodeListCacheState) this.viewModel.getEpisodeDetailStateCache().get(this.cacheKey);
        // A refetch happens on any of three conditions: no entry exists, the entry was cached for
        // a different podcast URL, or it holds no episodes. For example, an entry with 40 episodes
        // for another URL is still discarded.
        if (episodeListCacheState == null || !Intrinsics.areEqual(episodeListCacheState.getPodcastUrl(), this.podcastUrl) ||
                ((Collection) episodeListCacheState.getAllFetchedEpisodes()).isEmpty()) {
            String str = this.podcastUrl;
            // A null or blank podcastUrl skips the fetch and leaves every state holder, including
            // loading, exactly as it was.
            if (str != null && !StringUtils.isBlank(str)) {
                // The list is emptied and the page reset to 1 before the fetch starts, so episodes
                // already in the state are not kept alongside the newly requested first page.
                this.episodes.setValue(EmptyList.INSTANCE);
                this.currentServerPage.setValue(1);
                StateHelpers.updateState(this.loading, 1);
                // Page number 1 goes to the shared helper together with every state holder, both
                // callbacks, the view model, the cache key and the refresh flag.
                StateHelpers.fetchEpisodesPage(1, this.scope, this.next, this.callback, this.pageState, this.episodes,
                        this.currentServerPage, this.totalServerPages, this.totalServerItems, this.loading,
                        this.episodesLoading, this.chat, this.viewModel, this.cacheKey, this.refresh);
            }
        } else {
            // All four values come from the same cache entry, so the page counter resumes at the
            // cached page, for example 3, rather than restarting at 1.
            this.episodes.setValue(episodeListCacheState.getAllFetchedEpisodes());
            this.totalServerItems.setValue(episodeListCacheState.getTotalServerItems());
            this.totalServerPages.setValue(episodeListCacheState.getTotalServerPages());
            this.currentServerPage.setValue(episodeListCacheState.getCurrentServerPage());
            StateHelpers.updateState(this.loading, 1);
        }
        // The body always finishes synchronously with Unit, and the suspended marker read at the
        // top is never returned.
        return UnitValue.INSTANCE;
    }
}
