/*
 * Runs when the list asks for more rows. Each branch first compares the visible count with $limit,
 * and below the limit it only adds one to $visibleCount. At the limit, it requests the next page
 * if more remain than are held. Three constructors build the action, each fixing $kind and taking
 * its arguments in a different order. The first sets 2 and fetches through FlowUtils.loadMusic,
 * the second sets 0 and uses a_2.v, and the third sets 1 and uses MiscUtils.loadAlbums.
 */
package unnamed;

import app.core.CoroutineScope2;
import app.core.FlowUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core.MiscUtils;
import app.core.MutableValue;
import app.core.UnitValue;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;

import java.util.List;

public final class LoadMoreAction extends Lambda implements Function0 {
    /**
     * Fixed by whichever constructor was used (2, 0 or 1); invoke has no other way to pick a
     * branch.
     */
    public final int $kind;
    public final int $limit;
    public final MutableValue $visibleCount;
    public final MutableValue $items;
    public final MutableValue $totalCount;
    public final MutableValue $page;
    public final Chat $chat;
    public final CoroutineScope2 $scope;
    public final MutableValue $loading;
    public final MainViewModel $viewModel;
    public final String $cacheKey;
    public final MutableValue $totalPages;

    /**
     * Sets $kind to 2, the default branch, which fetches through FlowUtils.loadMusic.
     */
    public LoadMoreAction(int limit, MutableValue visibleCount, MutableValue items, MutableValue totalCount,
            MutableValue page, Chat chat, CoroutineScope2 scope, MutableValue loading, MainViewModel viewModel,
            String cacheKey, MutableValue totalPages) {
        super(0);
        this.$kind = 2;
        this.$limit = limit;
        this.$visibleCount = visibleCount;
        this.$items = items;
        this.$totalCount = totalCount;
        this.$page = page;
        this.$chat = chat;
        this.$scope = scope;
        this.$loading = loading;
        this.$viewModel = viewModel;
        this.$cacheKey = cacheKey;
        this.$totalPages = totalPages;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                MutableValue visibleCount = this.$visibleCount;
                // Below the limit only the counter grows: with a limit of 3 and 2 visible, the
                // counter becomes 3 and nothing is fetched.
                if (io.sentry.config.a_2.n(visibleCount) < this.$limit) {
                    visibleCount.setValue(((Number) visibleCount.getValue()).intValue() + 1);
                } else if (((List) this.$items.getValue()).size() < io.sentry.config.a_2.m(this.$totalCount)) {
                    MutableValue page = this.$page;
                    int nextPage = ((Number) page.getValue()).intValue() + 1;
                    MutableValue items = this.$items;
                    MutableValue totalPages = this.$totalPages;
                    Chat chat = this.$chat;
                    CoroutineScope2 scope = this.$scope;
                    MainViewModel viewModel = this.$viewModel;
                    String cacheKey = this.$cacheKey;
                    // The loader receives the next page number and every captured value except
                    // $limit.
                    io.sentry.config.a_2.v(nextPage, this.$loading, items, page, totalPages, chat, scope,
                            this.$totalCount, viewModel, cacheKey, this.$visibleCount);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                MutableValue visibleCount = this.$visibleCount;
                if (MiscUtils.intValueOf(visibleCount) < this.$limit) {
                    visibleCount.setValue(((Number) visibleCount.getValue()).intValue() + 1);
                } else {
                    MutableValue items = this.$items;
                    // This branch reads the value in $items as a number and compares it with
                    // $totalCount. It derives the next page from that value and passes $page as
                    // the second argument of loadAlbums.
                    if (((Number) items.getValue()).intValue() < ((Number) this.$totalCount.getValue()).intValue()) {
                        int nextPage = ((Number) items.getValue()).intValue() + 1;
                        MutableValue loading = this.$loading;
                        MutableValue totalCount = this.$totalCount;
                        Chat chat = this.$chat;
                        CoroutineScope2 scope = this.$scope;
                        MainViewModel viewModel = this.$viewModel;
                        String cacheKey = this.$cacheKey;
                        MiscUtils.loadAlbums(nextPage, this.$page, loading, items, totalCount, chat, scope,
                                this.$totalPages, viewModel, cacheKey, this.$visibleCount);
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                MutableValue visibleCount = this.$visibleCount;
                if (FlowUtils.getPageValue(visibleCount) < this.$limit) {
                    visibleCount.setValue(((Number) visibleCount.getValue()).intValue() + 1);
                } else if (((List) this.$items.getValue()).size() < FlowUtils.getCountValue(this.$totalCount)) {
                    MutableValue page = this.$page;
                    int nextPage = ((Number) page.getValue()).intValue() + 1;
                    MutableValue items = this.$items;
                    MutableValue totalPages = this.$totalPages;
                    Chat chat = this.$chat;
                    CoroutineScope2 scope = this.$scope;
                    MutableValue loading = this.$loading;
                    MainViewModel viewModel = this.$viewModel;
                    String cacheKey = this.$cacheKey;
                    FlowUtils.loadMusic(nextPage, loading, items, page, totalPages, chat, scope, this.$totalCount,
                            viewModel, cacheKey, this.$visibleCount);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Sets $kind to 0. Here the view model and cache key come before loading, unlike in the first
     * constructor.
     */
    public LoadMoreAction(int limit, MutableValue visibleCount, MutableValue items, MutableValue totalCount,
            MutableValue page, Chat chat, CoroutineScope2 scope, MainViewModel viewModel, String cacheKey,
            MutableValue loading, MutableValue totalPages) {
        super(0);
        this.$kind = 0;
        this.$limit = limit;
        this.$visibleCount = visibleCount;
        this.$items = items;
        this.$totalCount = totalCount;
        this.$page = page;
        this.$chat = chat;
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$cacheKey = cacheKey;
        this.$loading = loading;
        this.$totalPages = totalPages;
    }

    /**
     * Sets $kind to 1. Here page comes after cacheKey, so callers must match this order exactly.
     */
    public LoadMoreAction(int limit, MutableValue visibleCount, MutableValue items, MutableValue totalCount,
            Chat chat, CoroutineScope2 scope, MainViewModel viewModel, String cacheKey, MutableValue page,
            MutableValue loading, MutableValue totalPages) {
        super(0);
        this.$kind = 1;
        this.$limit = limit;
        this.$visibleCount = visibleCount;
        this.$items = items;
        this.$totalCount = totalCount;
        this.$chat = chat;
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$cacheKey = cacheKey;
        this.$page = page;
        this.$loading = loading;
        this.$totalPages = totalPages;
    }
}
