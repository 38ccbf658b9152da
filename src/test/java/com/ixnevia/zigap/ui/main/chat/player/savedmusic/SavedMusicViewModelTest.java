/*
 * Each test builds a SavedMusicViewModel by hand over a SavedMusicRepository and ApiSavedMusicImpl
 * that wrap MediaServer's ApiSavedMusic, and waits until its saved-music state first holds
 * SuccessState. The test then calls the model's save, list and delete methods and polls
 * MediaServer.await until the matching state flow turns to SuccessState or ErrorState, before it
 * reads the lists. The two refusal tests expire the account's access tokens on the server so its
 * calls fail, and always call MediaServer.start() again in a finally block.
 */
package com.ixnevia.zigap.ui.main.chat.player.savedmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import app.core.ApiSavedMusic;
import app.core.ApiSavedMusicImpl;
import app.core.ErrorState;
import app.core.MediaServer;
import app.core.SavedMusicRepository;
import app.core.SuccessState;

import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved music: save a track, list the saved ones, remove one; the server's answers drive the lists. */
@RunWith(RobolectricTestRunner.class)
public class SavedMusicViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MediaServer.start();
    }

    private static SavedMusicViewModel viewModel() throws Exception {
        // The factory's newInstance takes the repository directly, so these tests use no
        // injection.
        SavedMusicViewModel model = SavedMusicViewModel_Factory.newInstance(
                new SavedMusicRepository(new ApiSavedMusicImpl(MediaServer.api(ApiSavedMusic.class))));
        // Returns only once the get-saved-music state is SuccessState, so the list read next
        // reflects the server's answer and not the flow's initial value.
        MediaServer.await(() -> model.getGetSavedMusicState().getValue() instanceof SuccessState);
        return model;
    }

    @SuppressWarnings("unchecked")
    private static List<MusicTrack> musics(SavedMusicViewModel model) {
        // The Kotlin flow is read as a StateFlow of Object and its value cast to the list, hence
        // the unchecked suppression; a wrong element type would only fail when an element is used.
        return (List<MusicTrack>) ((StateFlow<Object>) model.getSavedMusics()).getValue();
    }

    @Test
    public void saveListAndRemoveATrack() throws Exception {
        SavedMusicViewModel model = viewModel();
        assertTrue(musics(model).isEmpty());

        model.addFavorite(41, false);
        model.addFavorite(42, false);
        // This is checked before any wait, so both ids must be in the set as soon as the two
        // addFavorite calls return.
        assertEquals(Set.of(41, 42), model.getFavoriteTrackIds().getValue());
        MediaServer.await(() -> model.getAddFavoriteState().getValue() instanceof SuccessState);

        model.getSavedMusic();
        MediaServer.await(() -> musics(model).size() == 2);
        // The list keeps the order the tracks were saved in: 41 first, then 42, whose link is the
        // server's track URL for 42.
        assertEquals("Track 41", musics(model).get(0).getName());
        assertEquals(MediaServer.server.music.trackUrl(42), musics(model).get(1).getLink());

        model.deleteFavorite(41, false);
        // Both conditions are needed: the delete's success alone does not show that the list has
        // already lost the track.
        MediaServer.await(() -> model.getDeleteFavoriteMusic().getValue() instanceof SuccessState
                && musics(model).size() == 1);
        assertEquals(42, musics(model).get(0).getId());
        assertEquals(Set.of(42), model.getFavoriteTrackIds().getValue());

        // A new screen reads the list from the server: the removal stuck.
        assertEquals(List.of(42), musics(viewModel()).stream().map(MusicTrack::getId).toList());
    }

    /** A saved episode whose removal the server refuses stays in the list, as it stays saved there. */
    @Test
    public void aRefusedRemovalKeepsTheEpisode() throws Exception {
        SavedMusicViewModel model = viewModel();
        model.addFavorite(61, true);
        MediaServer.await(() -> model.getAddFavoriteState().getValue() instanceof SuccessState);
        model.fetchSavedEpisodes();
        MediaServer.await(() -> episodeIds(model).contains(61));
        // From here the server refuses this account's calls, so the removal below must come back
        // as an ErrorState.
        MediaServer.server.accounts.expireAccessTokens("09120000007");
        try {
            model.deleteFavorite(61, true);
            MediaServer.await(() -> model.getDeleteFavoriteMusic().getValue() instanceof ErrorState);
            assertTrue(episodeIds(model).contains(61));
        } finally {
            // Runs MediaServer.start() again, the same call the class setup makes, even when an
            // assertion above fails.
            MediaServer.start();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> episodeIds(SavedMusicViewModel model) {
        return ((List<EpisodeDetail>) ((StateFlow<Object>) model.getSavedEpisodes()).getValue()).stream().map(EpisodeDetail::getId).toList();
    }

    @Test
    public void aRefusedCallShowsAnError() throws Exception {
        SavedMusicViewModel model = viewModel();
        MediaServer.server.accounts.expireAccessTokens("09120000007");
        try {
            model.getSavedMusic();
            MediaServer.await(() -> model.getGetSavedMusicState().getValue() instanceof ErrorState);
            assertTrue(model.getGetSavedMusicState().getValue() instanceof ErrorState);
            model.fetchSavedEpisodes();
            // Track 43 was never saved; the call is refused anyway because of the expired tokens,
            // and the wait below needs both error states at once.
            model.deleteFavorite(43, false);
            MediaServer.await(() -> model.getGetSavedEpisodeState().getValue() instanceof ErrorState
                    && model.getDeleteFavoriteMusic().getValue() instanceof ErrorState);
            assertTrue(model.getGetSavedEpisodeState().getValue() instanceof ErrorState);
            assertTrue(model.getDeleteFavoriteMusic().getValue() instanceof ErrorState);
        } finally {
            MediaServer.start();
        }
    }
}
