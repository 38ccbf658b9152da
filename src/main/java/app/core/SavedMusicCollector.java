/*
 * Flow collector that writes emitted results into SavedMusicViewModel state, with kind choosing
 * how each value is read. Kinds 0 and 1 wrap a SavedMusicResponse in SuccessState for the
 * add-favorite and delete-favorite states. Kind 2 stores saved episodes, and every other kind
 * stores saved tracks. Both of these then rebuild the favorite id set from the new list plus the
 * other list's current value, and mark their fetch as successful last, so an observer that sees
 * success finds the lists and ids already updated.
 */
package app.core;

import com.ixnevia.zigap.model.music.MusicApiResponse;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.podcast.Episode;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.model.savedmusic.SavedMusicResponse;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class SavedMusicCollector implements FlowCollector2 {
    public final int kind;
    public final SavedMusicViewModel viewModel;

    public SavedMusicCollector(SavedMusicViewModel savedMusicViewModel, int i) {
        this.kind = i;
        this.viewModel = savedMusicViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        switch (this.kind) {
            case 0: {
                SavedMusicResponse response = (SavedMusicResponse) obj;
                MutableStateHolder state = (MutableStateHolder) this.viewModel._addFavoriteState;
                SuccessState success = new SuccessState(response);
                state.setValue(success);
                return UnitValue.INSTANCE;
            }
            case 1: {
                SavedMusicResponse response = (SavedMusicResponse) obj;
                MutableStateHolder state = (MutableStateHolder) this.viewModel._deleteFavoriteMusic;
                SuccessState success = new SuccessState(response);
                state.setValue(success);
                return UnitValue.INSTANCE;
            }
            case 2: {
                List data = ((Episode) obj).getData();
                // A null data list becomes EmptyItemList, so the state never holds null and the id
                // loop below always has something to iterate.
                if (data == null) {
                    data = EmptyItemList.INSTANCE;
                }
                SavedMusicViewModel model = this.viewModel;
                ((MutableStateHolder) model._savedEpisodes).setValue(data);
                MutableStateHolder favoriteIds = (MutableStateHolder) model._favoriteTrackIds;
                // Track ids come from the current value of _savedMusics, which an earlier
                // default-kind emission stored, not from this emission.
                Iterable musics = (Iterable) ((MutableStateHolder) model._savedMusics).getValue();
                ArrayList trackIds = new ArrayList<>(CollectionSizes.sizeOrDefault(musics, 10));
                for (MusicTrack track : (Iterable<MusicTrack>) musics) {
                    int id = track.getId();
                    trackIds.add(Integer.valueOf(id));
                }
                Iterable episodes = (Iterable) data;
                ArrayList episodeIds = new ArrayList<>(CollectionSizes.sizeOrDefault(episodes, 10));
                for (EpisodeDetail detail : (Iterable<EpisodeDetail>) episodes) {
                    int id = detail.getId();
                    episodeIds.add(Integer.valueOf(id));
                }
                // Episode ids and track ids merge into one set, so equal numbers collapse:
                // episodes [3, 5] and tracks [5, 7] give {3, 5, 7}.
                Set ids = CollectionsKt.toSet(CollectionsKt.plus(episodeIds, trackIds));
                favoriteIds.setValue(ids);
                // Success is set only after both lists and the id set are in place.
                MutableStateHolder state = (MutableStateHolder) model._getSavedEpisodeState;
                UnitValue unit = UnitValue.INSTANCE;
                SuccessState success = new SuccessState(unit);
                state.setValue(success);
                return unit;
            }
            // Any kind other than 0, 1 or 2 takes this branch and reads the value as a
            // MusicApiResponse.
            default: {
                List data = ((MusicApiResponse) obj).getData();
                // Same null handling as in the episode branch.
                if (data == null) {
                    data = EmptyItemList.INSTANCE;
                }
                SavedMusicViewModel model = this.viewModel;
                ((MutableStateHolder) model._savedMusics).setValue(data);
                MutableStateHolder favoriteIds = (MutableStateHolder) model._favoriteTrackIds;
                Iterable musics = (Iterable) data;
                ArrayList trackIds = new ArrayList<>(CollectionSizes.sizeOrDefault(musics, 10));
                for (MusicTrack track : (Iterable<MusicTrack>) musics) {
                    int id = track.getId();
                    trackIds.add(Integer.valueOf(id));
                }
                // Episode ids come from _savedEpisodes as it currently stands, mirroring the way
                // the episode branch reads tracks.
                Iterable episodes = (Iterable) ((MutableStateHolder) model._savedEpisodes).getValue();
                ArrayList episodeIds = new ArrayList<>(CollectionSizes.sizeOrDefault(episodes, 10));
                for (EpisodeDetail detail : (Iterable<EpisodeDetail>) episodes) {
                    int id = detail.getId();
                    episodeIds.add(Integer.valueOf(id));
                }
                Set ids = CollectionsKt.toSet(CollectionsKt.plus(episodeIds, trackIds));
                favoriteIds.setValue(ids);
                MutableStateHolder state = (MutableStateHolder) model._getSavedMusicState;
                UnitValue unit = UnitValue.INSTANCE;
                SuccessState success = new SuccessState(unit);
                state.setValue(success);
                return unit;
            }
        }
    }
}
