/*
 * Collects UiState emissions for one paged list request and mirrors them into Compose state and
 * into the view model's cache. $kind picks podcasts (0), albums (1) or music tracks (any other
 * value). Every emission first sets the loading flag from whether the state is Loading, so both
 * success and error clear it. A success with a non-empty list merges it into the items, records
 * the page and totals, stores a snapshot under $cacheKey, and for pages after the first adds one
 * to visibleCount. An error only produces a tagged message, and the lists and cache stay as they
 * were.
 */
package unnamed;

import app.core.Continuation2;
import app.core.EmptyList;
import app.core.ErrorState;
import app.core.FlowCollector2;
import app.core.FlowUtils;
import app.core.ListOps;
import app.core.Loading;
import androidx.compose.runtime.MutableState;
import app.core.SuccessState;
import app.core.UiState;
import app.core.UnitValue;

import com.ixnevia.zigap.model.music.MusicApiResponse;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.music.TrackListCacheState;
import com.ixnevia.zigap.model.player.AlbumData;
import com.ixnevia.zigap.model.player.AlbumListCacheState;
import com.ixnevia.zigap.model.podcast.PodcastApiResponse;
import com.ixnevia.zigap.model.podcast.PodcastListCacheState;
import com.ixnevia.zigap.ui.main.MainViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ListCacheLoader implements FlowCollector2 {
    /**
     * Selects the branch in emit; the constructor takes it as its last argument.
     */
    public final int $kind;
    /**
     * The page these results belong to. It is written to currentPage on success and compared with
     * 1 to decide whether visibleCount grows.
     */
    public final int $page;
    public final MainViewModel $viewModel;
    /**
     * Key under which each successful result's snapshot replaces the previous entry in the view
     * model's cache map.
     */
    public final String $cacheKey;
    public final MutableState $loading;
    public final MutableState $items;
    public final MutableState $currentPage;
    public final MutableState $totalPages;
    public final MutableState $totalCount;
    public final MutableState $visibleCount;

    public ListCacheLoader(int page, MainViewModel viewModel, String cacheKey, MutableState loading,
            MutableState items, MutableState currentPage, MutableState totalPages, MutableState totalCount,
            MutableState visibleCount, int kind) {
        this.$kind = kind;
        this.$page = page;
        this.$viewModel = viewModel;
        this.$cacheKey = cacheKey;
        this.$loading = loading;
        this.$items = items;
        this.$currentPage = currentPage;
        this.$totalPages = totalPages;
        this.$totalCount = totalCount;
        this.$visibleCount = visibleCount;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        switch (this.$kind) {
            case 0: {
                UiState state = (UiState) value;
                Boolean isLoading = state instanceof Loading;
                // Set before the state is inspected, so the flag is true only while the latest
                // emission is Loading.
                this.$loading.setValue(isLoading);
                if (state instanceof SuccessState) {
                    Object payload = ((SuccessState) state).value;
                    PodcastApiResponse response;
                    // A payload of another type is treated as no response, which leads to the
                    // empty list below and no change.
                    if (payload instanceof PodcastApiResponse) {
                        response = (PodcastApiResponse) payload;
                    } else {
                        response = null;
                    }
                    List data;
                    // A null response or null data becomes the empty list, so inside the next
                    // block the response is known to be non-null.
                    if (response == null || (data = response.getData()) == null) {
                        data = EmptyList.INSTANCE;
                    }
                    // An empty page changes nothing but the loading flag: items, page counters and
                    // cache keep their previous values.
                    if (!data.isEmpty()) {
                        MutableState items = this.$items;
                        Collection current = (Collection) items.getValue();
                        // The new page and the current items are merged through ListOps.concat,
                        // and the result replaces the items state.
                        items.setValue(ListOps.concat((Iterable) data, current));
                        int page = this.$page;
                        Integer pageValue = page;
                        MutableState currentPage = this.$currentPage;
                        currentPage.setValue(pageValue);
                        Integer totalPages;
                        int totalPagesValue;
                        // A null total falls back to 1 page here, and to 0 items below.
                        if (response != null && (totalPages = response.getTotalPages()) != null) {
                            totalPagesValue = totalPages;
                        } else {
                            totalPagesValue = 1;
                        }
                        Integer totalPagesBoxed = totalPagesValue;
                        MutableState totalPagesState = this.$totalPages;
                        totalPagesState.setValue(totalPagesBoxed);
                        Integer totalCount;
                        int totalCountValue;
                        if (response != null && (totalCount = response.getTotalCount()) != null) {
                            totalCountValue = totalCount;
                        } else {
                            totalCountValue = 0;
                        }
                        Integer totalCountBoxed = totalCountValue;
                        MutableState totalCountState = this.$totalCount;
                        totalCountState.setValue(totalCountBoxed);
                        Map<String, PodcastListCacheState> podcastListStateCache =
                                this.$viewModel.getPodcastListStateCache();
                        // The snapshot reads back the states just written, so the cached list,
                        // page and totals match what the screen state holds.
                        PodcastListCacheState cacheState = new PodcastListCacheState((List) items.getValue(),
                                ((Number) currentPage.getValue()).intValue(),
                                ((Number) totalPagesState.getValue()).intValue(),
                                ((Number) totalCountState.getValue()).intValue());
                        podcastListStateCache.put(this.$cacheKey, cacheState);
                        // Loading page 1 leaves visibleCount unchanged, and each later page adds
                        // one, so after pages 1, 2 and 3 it has grown by two.
                        if (page > 1) {
                            MutableState visibleCount = this.$visibleCount;
                            visibleCount.setValue(io.sentry.config.a_2.n(visibleCount) + 1);
                        }
                    }
                } else if (state instanceof ErrorState) {
                    // Passes a screen tag and a message built from the error text to r.c; items,
                    // counters and cache keep their previous values.
                    io.sentry.android.core.r.c("NewPodcastListScreen",
                            "Error getting podcasts: " + ((ErrorState) state).error.getMessage());
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiState state = (UiState) value;
                Boolean isLoading = state instanceof Loading;
                this.$loading.setValue(isLoading);
                if (state instanceof SuccessState) {
                    Object payload = ((SuccessState) state).value;
                    AlbumData album;
                    if (payload instanceof AlbumData) {
                        album = (AlbumData) payload;
                    } else {
                        album = null;
                    }
                    List albums;
                    if (album == null || (albums = album.getData()) == null) {
                        albums = EmptyList.INSTANCE;
                    }
                    if (!albums.isEmpty()) {
                        MutableState items = this.$items;
                        Collection current = (Collection) items.getValue();
                        items.setValue(ListOps.concat((Iterable) albums, current));
                        int page = this.$page;
                        Integer pageValue = page;
                        MutableState currentPage = this.$currentPage;
                        currentPage.setValue(pageValue);
                        Integer totalPagesBoxed = album != null ? album.getTotalPages() : 1;
                        MutableState totalPagesState = this.$totalPages;
                        totalPagesState.setValue(totalPagesBoxed);
                        Integer totalCountBoxed = album != null ? album.getTotalCount() : 0;
                        MutableState totalCountState = this.$totalCount;
                        totalCountState.setValue(totalCountBoxed);
                        // Album snapshots go to the album cache map, keyed by $cacheKey like the
                        // podcast branch.
                        Map<String, AlbumListCacheState> albumStateCache = this.$viewModel.getAlbumStateCache();
                        AlbumListCacheState cacheState = new AlbumListCacheState((List) items.getValue(),
                                ((Number) currentPage.getValue()).intValue(),
                                ((Number) totalPagesState.getValue()).intValue(),
                                ((Number) totalCountState.getValue()).intValue());
                        albumStateCache.put(this.$cacheKey, cacheState);
                        if (page > 1) {
                            MutableState visibleCount = this.$visibleCount;
                            visibleCount.setValue(io.sentry.config.a_2.n(visibleCount) + 1);
                        }
                    }
                } else if (state instanceof ErrorState) {
                    io.sentry.android.core.r.c("AlbumListScreen",
                            "Error getting music: " + ((ErrorState) state).error.getMessage());
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UiState state = (UiState) value;
                boolean isLoading = state instanceof Loading;
                // The track branch sets the flag through FlowUtils.setFlag instead of setValue.
                FlowUtils.setFlag(this.$loading, isLoading);
                if (state instanceof SuccessState) {
                    Object payload = ((SuccessState) state).value;
                    MusicApiResponse response;
                    if (payload instanceof MusicApiResponse) {
                        response = (MusicApiResponse) payload;
                    } else {
                        response = null;
                    }
                    List tracks;
                    if (response == null || (tracks = response.getData()) == null) {
                        tracks = EmptyList.INSTANCE;
                    }
                    if (!tracks.isEmpty()) {
                        MutableState items = this.$items;
                        Collection current = (Collection) items.getValue();
                        ArrayList merged = ListOps.concat((Iterable) tracks, current);
                        // Keep only the first track for each id
                        HashSet seenIds = new HashSet<>();
                        ArrayList uniqueTracks = new ArrayList<>();
                        for (Object track : merged) {
                            int id = ((MusicTrack) track).getId();
                            // HashSet.add returns false for an id already seen, so later
                            // duplicates are dropped and merge order is kept; ids 5, 7, 5 give 5,
                            // 7.
                            if (seenIds.add(id)) {
                                uniqueTracks.add(track);
                            }
                        }
                        // Items are replaced with the deduplicated list rather than the raw merge,
                        // and that same list goes into the cache snapshot.
                        items.setValue(uniqueTracks);
                        int page = this.$page;
                        Integer pageValue = page;
                        MutableState currentPage = this.$currentPage;
                        currentPage.setValue(pageValue);
                        Integer totalPagesBoxed = response != null ? response.getTotalPages() : 1;
                        MutableState totalPagesState = this.$totalPages;
                        totalPagesState.setValue(totalPagesBoxed);
                        Integer totalCountBoxed = response != null ? response.getTotalCount() : 0;
                        MutableState totalCountState = this.$totalCount;
                        totalCountState.setValue(totalCountBoxed);
                        Map<String, TrackListCacheState> trackStateCache = this.$viewModel.getTrackStateCache();
                        TrackListCacheState cacheState = new TrackListCacheState(uniqueTracks,
                                ((Number) currentPage.getValue()).intValue(),
                                ((Number) totalPagesState.getValue()).intValue(),
                                ((Number) totalCountState.getValue()).intValue());
                        trackStateCache.put(this.$cacheKey, cacheState);
                        if (page > 1) {
                            MutableState visibleCount = this.$visibleCount;
                            // Same rule as the other branches: only pages after the first bump the
                            // count, read here through FlowUtils.getPageValue.
                            visibleCount.setValue(FlowUtils.getPageValue(visibleCount) + 1);
                        }
                    }
                } else if (state instanceof ErrorState) {
                    io.sentry.android.core.r.c("TrackListScreen",
                            "Error getting music: " + ((ErrorState) state).error.getMessage());
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
