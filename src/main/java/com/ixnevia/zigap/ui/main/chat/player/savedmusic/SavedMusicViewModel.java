/*
 * Holds the saved-music screen's state: the saved-music and saved-episode lists, a set of favorite
 * ids, and idle-initialized status values for adding and deleting a favorite and for the two
 * loads. Each piece lives in a mutable store that a getter exposes. Loads, bookmark posts and
 * favorite requests each launch a coroutine in viewModelScope, so they are cancelled when the view
 * model is cleared; the coroutine objects are given this instance and, through it, the public
 * stores. Local removals and favorite toggles change state synchronously, inside the call.
 */
package com.ixnevia.zigap.ui.main.chat.player.savedmusic;

import app.core.AddFavoriteCoroutine;
import app.core.AppUtils;
import app.core.BookmarkUpdatePoster;
import app.core.CollectionUtils;
import app.core.DeleteFavoriteCoroutine;
import app.core.EmptyItemList;
import app.core.EmptyItemSet;
import app.core.IdleState;
import app.core.ItemFilter;
import app.core.ItemsProvider;
import app.core.MutableStateStore;
import app.core.PredicateAdapter;
import app.core.ReadOnlyStateStream;
import app.core.SavedEpisodesLoader;
import app.core.SavedMusicLoader;
import app.core.SavedMusicRepository;
import app.core.SetUtils;
import app.core.SingleArgFunction;
import app.core.StateFlowFactory;
import app.core.StateHolder;
import app.core.StateStream;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import dagger.hilt.android.lifecycle.HiltViewModel;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

@HiltViewModel
@Keep
public final class SavedMusicViewModel extends ViewModel {
    public static final int $stable = 8;
    public final SavedMusicRepository savedMusicRepository;
    /**
     * The underscore fields are the writable stores and are public, so the coroutine objects
     * handed this instance can reach them; the matching private fields are what the getters
     * return.
     */
    public final StateHolder _savedMusics;
    private final StateStream savedMusics;
    public final StateHolder _savedEpisodes;
    private final StateStream savedEpisodes;
    public final StateHolder _addFavoriteState;
    private final StateStream addFavoriteState;
    public final StateHolder _deleteFavoriteMusic;
    private final StateStream deleteFavoriteMusic;
    public final StateHolder _getSavedMusicState;
    private final StateStream getSavedMusicState;
    public final StateHolder _getSavedEpisodeState;
    private final StateStream getSavedEpisodeState;
    private final ItemsProvider bookmarkUpdateEvent;
    public final StateHolder _favoriteTrackIds;
    private final StateStream favoriteTrackIds;

    public SavedMusicViewModel(SavedMusicRepository savedMusicRepository) {
        super();
        this.savedMusicRepository = savedMusicRepository;
        // Both lists start from one shared empty-list instance, so collectors see an empty list,
        // not null, before any load finishes.
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        _savedMusics = StateFlowFactory.createMutableState(emptyList);
        savedMusics = new ReadOnlyStateStream((MutableStateStore) _savedMusics);
        _savedEpisodes = StateFlowFactory.createMutableState(emptyList);
        savedEpisodes = new ReadOnlyStateStream((MutableStateStore) _savedEpisodes);
        IdleState idle = IdleState.INSTANCE;
        _addFavoriteState = StateFlowFactory.createMutableState(idle);
        // Unlike the lists, the four status streams are the holders themselves with no read-only
        // wrapper, so a getter caller gets the same object that the reset methods write.
        addFavoriteState = _addFavoriteState;
        _deleteFavoriteMusic = StateFlowFactory.createMutableState(idle);
        deleteFavoriteMusic = _deleteFavoriteMusic;
        _getSavedMusicState = StateFlowFactory.createMutableState(idle);
        getSavedMusicState = _getSavedMusicState;
        _getSavedEpisodeState = StateFlowFactory.createMutableState(idle);
        getSavedEpisodeState = _getSavedEpisodeState;
        // Taken from the repository, not created here, so view models built on the same repository
        // instance share this event source.
        bookmarkUpdateEvent = savedMusicRepository.bookmarkUpdateEvent;
        _favoriteTrackIds = StateFlowFactory.createMutableState(EmptyItemSet.INSTANCE);
        favoriteTrackIds = new ReadOnlyStateStream((MutableStateStore) _favoriteTrackIds);
        // The loads start last because viewModelScope dispatches immediately on the main thread,
        // so a loader may run up to its first suspension inside this call. Every store it could
        // touch must already be assigned.
        getSavedMusic();
        fetchSavedEpisodes();
    }

    // Entry points for the predicates used when removing items from the local lists
    public static boolean matchesMusicFilter(SingleArgFunction predicate, Object item) {
        return removeMusicFromLocalList$lambda$0(predicate, item);
    }

    public static boolean matchesEpisodeFilter(SingleArgFunction predicate, Object item) {
        return removeEpisodeFromLocalList$lambda$1(predicate, item);
    }

    /**
     * Unboxes the predicate's Boolean result, so a null result would throw NullPointerException.
     */
    private static final boolean removeEpisodeFromLocalList$lambda$1(SingleArgFunction predicate, Object item) {
        return (Boolean) predicate.invoke(item);
    }

    private static final boolean removeMusicFromLocalList$lambda$0(SingleArgFunction predicate, Object item) {
        return (Boolean) predicate.invoke(item);
    }

    public final StateStream getSavedMusics() {
        return savedMusics;
    }

    public final StateStream getSavedEpisodes() {
        return savedEpisodes;
    }

    public final StateStream getAddFavoriteState() {
        return addFavoriteState;
    }

    public final StateStream getDeleteFavoriteMusic() {
        return deleteFavoriteMusic;
    }

    public final StateStream getGetSavedMusicState() {
        return getSavedMusicState;
    }

    public final StateStream getGetSavedEpisodeState() {
        return getSavedEpisodeState;
    }

    public final ItemsProvider getBookmarkUpdateEvent() {
        return bookmarkUpdateEvent;
    }

    public final StateStream getFavoriteTrackIds() {
        return favoriteTrackIds;
    }

    /**
     * Each call launches a separate coroutine and keeps no Job, so repeated calls, such as the
     * constructor load followed by a fragment resume, can run side by side.
     */
    public final void getSavedMusic() {
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new SavedMusicLoader(this, null), 3);
    }

    public final void fetchSavedEpisodes() {
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new SavedEpisodesLoader(this, null), 3);
    }

    public final void postBookmarkUpdate(int mediaId, boolean isDisplayedPost) {
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, null,
                new BookmarkUpdatePoster(mediaId, null, this, isDisplayedPost), 3);
    }

    public final void removeMusicFromLocalList(int musicId) {
        // The current list is copied and only the copy is filtered, so the list already published
        // to collectors is never mutated; the filtered copy is then written as the new value.
        ArrayList list = CollectionUtils.toMutableList((Collection) ((MutableStateStore) _savedMusics).getValue());
        ItemFilter filter = new ItemFilter(musicId, 5);
        // removeIf drops every item the predicate accepts, not just the first; when none match,
        // the written list has the same items as before.
        Collection$_EL.removeIf(list, new PredicateAdapter(filter, 1));
        ((MutableStateStore) _savedMusics).updateValue(list);
    }

    public final void removeEpisodeFromLocalList(int episodeId) {
        ArrayList list = CollectionUtils.toMutableList((Collection) ((MutableStateStore) _savedEpisodes).getValue());
        ItemFilter filter = new ItemFilter(episodeId, 4);
        Collection$_EL.removeIf(list, new PredicateAdapter(filter, 0));
        ((MutableStateStore) _savedEpisodes).updateValue(list);
    }

    public final void addFavorite(int id, boolean isEpisode) {
        MutableStateStore favoriteIds = (MutableStateStore) _favoriteTrackIds;
        // The id set changes before the request is launched, so observers see the item as a
        // favorite at once, and nothing in this method undoes that if the request later fails.
        favoriteIds.updateValue(SetUtils.plus((Set) favoriteIds.getValue(), id));
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, null,
                new AddFavoriteCoroutine(id, null, this, isEpisode), 3);
    }

    public final void deleteFavorite(int id, boolean isEpisode) {
        MutableStateStore favoriteIds = (MutableStateStore) _favoriteTrackIds;
        // Mirrors addFavorite: the id leaves the set first, then the delete request is launched
        // with isEpisode passed through unchanged.
        favoriteIds.updateValue(SetUtils.minus((Set) favoriteIds.getValue(), id));
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, null,
                new DeleteFavoriteCoroutine(id, null, this, isEpisode), 3);
    }

    /**
     * Writes the same idle value the store starts with, putting the add status back to its initial
     * state; resetDeleteFavoriteState does the same for the delete status.
     */
    public final void resetFavoriteState() {
        StateHolder state = _addFavoriteState;
        IdleState idle = IdleState.INSTANCE;
        ((MutableStateStore) state).updateValue(idle);
    }

    public final void resetDeleteFavoriteState() {
        StateHolder state = _deleteFavoriteMusic;
        IdleState idle = IdleState.INSTANCE;
        ((MutableStateStore) state).updateValue(idle);
    }
}
