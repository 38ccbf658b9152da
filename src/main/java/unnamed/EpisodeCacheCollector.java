/*
 * Flow collector that restores a cached episode list into Compose state when a matching key is
 * emitted. Each emitted string is compared with listKey. On a match it looks up cacheKey in the
 * view model's episode detail cache. If that entry exists, has podcastUrl and holds episodes, it
 * copies the episodes, totals and current page into the four MutableState holders and then calls
 * a_2.t on loadedFlag. Every other case leaves all state untouched.
 */
package unnamed;

import app.core.Continuation2;
import app.core.FlowCollector2;
import app.core.Intrinsics;
import androidx.compose.runtime.MutableState;
import app.core.UnitValue;

import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.model.podcast.EpisodeListCacheState;
import com.ixnevia.zigap.ui.main.MainViewModel;

import java.util.Collection;
import java.util.List;

public final class EpisodeCacheCollector implements FlowCollector2 {

  /**
   * Key that emitted values must equal; cacheKey is the separate key used for the cache lookup.
   */
  public final String listKey;
  public final MainViewModel viewModel;
  public final String cacheKey;
  public final String podcastUrl;
  public final MutableState episodesState;
  public final MutableState totalItemsState;
  public final MutableState totalPagesState;
  public final MutableState currentPageState;
  public final MutableState loadedFlag;

  public EpisodeCacheCollector(
          String listKey,
          MainViewModel mainViewModel,
          String cacheKey,
          String podcastUrl,
          MutableState episodesStateFlow,
          MutableState totalItemsStateFlow,
          MutableState totalPagesStateFlow,
          MutableState currentPageStateFlow,
          MutableState loadedFlag
  ) {
    this.listKey = listKey;
    this.viewModel = mainViewModel;
    this.cacheKey = cacheKey;
    this.podcastUrl = podcastUrl;
    this.episodesState = episodesStateFlow;
    this.totalItemsState = totalItemsStateFlow;
    this.totalPagesState = totalPagesStateFlow;
    this.currentPageState = currentPageStateFlow;
    this.loadedFlag = loadedFlag;
  }

  @Override
  public final Object emit(Object value, Continuation2 completion) {
    String updatedCacheKey = (String) value;
    boolean keyMatches = Intrinsics.areEqual(updatedCacheKey, this.listKey);
    if (keyMatches) {
      String currentKey = this.cacheKey;
      EpisodeListCacheState loadedState =
              (EpisodeListCacheState) this.viewModel.getEpisodeDetailStateCache().get(currentKey);

      // A missing cache entry ends the emission with no change.
      if (loadedState != null) {
        String expectedUrl = this.podcastUrl;
        String cachedUrl = loadedState.getPodcastUrl();
        boolean isUrlMatch = Intrinsics.areEqual(cachedUrl, expectedUrl);

        if (isUrlMatch) {
          List<EpisodeDetail> detailedEpisodes = loadedState.getAllFetchedEpisodes();
          boolean hasItems = !((Collection) detailedEpisodes).isEmpty();
          // An entry with an empty list is ignored, so the states keep their previous values
          // rather than being set to an empty list.
          if (hasItems) {
            List<EpisodeDetail> episodesForTab = loadedState.getAllFetchedEpisodes();
            this.episodesState.setValue(episodesForTab);

            Integer itemsToEmit = loadedState.getTotalServerItems();
            this.totalItemsState.setValue(itemsToEmit);

            Integer pagesToEmit = loadedState.getTotalServerPages();
            this.totalPagesState.setValue(pagesToEmit);

            Integer currentPage = loadedState.getCurrentServerPage();
            this.currentPageState.setValue(currentPage);

            // Runs only after all four states are written, so loadedFlag is touched only once the
            // list and counters are in place.
            io.sentry.config.a_2.t(this.loadedFlag, 1);
          }
        }
      }
    }
    return UnitValue.INSTANCE;
  }
}
