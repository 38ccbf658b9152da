/*
 * Coroutine body that starts the first podcast page load when the cached state holds no fetched
 * podcasts. It passes page 1 and the captured states, chat, scope, view model and cache key to
 * a_2.v. create copies every capture into a fresh instance bound to the new continuation, and
 * invoke builds one that way and runs its body immediately. The body checks the incoming result
 * for failure first and never suspends, returning Unit whether or not a load starts.
 */
package unnamed;

import app.core.Continuation2;
import app.core.CoroutineScope2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import app.core.ResultKt;
import app.core.SuspendLambda;
import app.core.UnitValue;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.model.podcast.PodcastListCacheState;
import com.ixnevia.zigap.ui.main.MainViewModel;

public final class PodcastListLoader extends SuspendLambda implements Function2 {
    public final PodcastListCacheState $state;
    public final Chat $chat;
    public final CoroutineScope2 $scope;
    public final MainViewModel $viewModel;
    public final String $cacheKey;
    public final MutableState $loading;
    public final MutableState $items;
    public final MutableState $page;
    public final MutableState $totalPages;
    public final MutableState $totalCount;
    public final MutableState $visibleCount;

    public PodcastListLoader(PodcastListCacheState state, Chat chat, CoroutineScope2 scope, MainViewModel viewModel,
            String cacheKey, MutableState loading, MutableState items, MutableState page, MutableState totalPages,
            MutableState totalCount, MutableState visibleCount, Continuation2 continuation) {
        super(2, continuation);
        this.$state = state;
        this.$chat = chat;
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$cacheKey = cacheKey;
        this.$loading = loading;
        this.$items = items;
        this.$page = page;
        this.$totalPages = totalPages;
        this.$totalCount = totalCount;
        this.$visibleCount = visibleCount;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        MutableState totalCount = this.$totalCount;
        MutableState visibleCount = this.$visibleCount;
        return new PodcastListLoader(this.$state, this.$chat, this.$scope, this.$viewModel, this.$cacheKey,
                this.$loading, this.$items, this.$page, this.$totalPages, totalCount, visibleCount, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope2 scope = (CoroutineScope2) scopeArg;
        // A fresh instance per call gives each run its own continuation while sharing the same
        // captured states.
        PodcastListLoader loader = (PodcastListLoader) create((Continuation2) continuationArg, scope);
        UnitValue unit = UnitValue.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws here, before any state is read.
        ResultKt.throwOnFailure(result);
        // Load the first page only when nothing is cached yet
        if (this.$state.getAllFetchedPodcasts().isEmpty()) {
            MutableState visibleCount = this.$visibleCount;
            Chat chat = this.$chat;
            CoroutineScope2 scope = this.$scope;
            MainViewModel viewModel = this.$viewModel;
            String cacheKey = this.$cacheKey;
            // Page 1 is requested directly; when cached podcasts exist, the states are left as
            // they are.
            io.sentry.config.a_2.v(1, this.$loading, this.$items, this.$page, this.$totalPages, chat, scope,
                    this.$totalCount, viewModel, cacheKey, visibleCount);
        }
        return UnitValue.INSTANCE;
    }
}
