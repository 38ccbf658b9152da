package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import com.ixnevia.zigap.model.music.MusicDownloaded;
import com.ixnevia.zigap.model.music.MusicTrack;
import com.ixnevia.zigap.model.music.PlaybackInfo;
import com.ixnevia.zigap.model.podcast.EpisodeDetail;
import com.ixnevia.zigap.services.MediaButtonReceiver;
import com.ixnevia.zigap.services.MusicService;
import com.ixnevia.zigap.ui.main.chat.player.MusicPlayerViewModel_Factory;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The player: a list's track plays, with play/pause, next/previous and seek from the media buttons and the session. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MusicPlayerViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        MediaServer.start();
    }

    /** Each test's app gets a player of its own (the shared one is static). */
    /** A player that an earlier class's application made (the main screen's view models make one) is not this one's to release. */
    @Before
    public void dropStalePlayer() {
        PlayerHolder.player = null;
    }

    /** The media session's service of a test; destroyed after it (media3 keeps each session's id once for the process). */
    private ServiceController<MusicService> serviceController;

    @After
    public void releasePlayer() {
        if (serviceController != null) serviceController.destroy();
        if (PlayerHolder.player != null) PlayerHolder.player.release();
        PlayerHolder.player = null;
    }

    static MusicPlayerViewModel viewModel() {
        Application app = RuntimeEnvironment.getApplication();
        return MusicPlayerViewModel_Factory.newInstance(
                new SavedMusicRepository(new ApiSavedMusicImpl(MediaServer.api(ApiSavedMusic.class))),
                new PodcastPauseTimeRepository(new ApiMusicImpl(MediaServer.api(ApiMusic.class)), new FileManager(app)), app);
    }

    static MusicTrack track(int id, String mediaType) {
        return new MusicTrack(id, "Track " + id, "Artist", MediaServer.server.music.audioUrl(id), 1, null, 1, 1, false, mediaType, null);
    }

    private static void press(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        new MediaButtonReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void aTappedTrackPlaysAndTheButtonsAndSessionDriveIt() throws Exception {
        MusicPlayerViewModel model = viewModel();
        List<MusicTrack> tracks = List.of(track(11, "MUSIC"), track(12, "MUSIC"), track(13, "MUSIC"));
        model.onPlaybackInfo(new PlaybackInfo(new MusicDownloaded("Artist", tracks.get(1).getLink(), 1, "12",
                "", tracks.get(1).getLink(), "Track 12", 1, "1"), tracks));
        MediaServer.await(() -> "12".equals(model.getCurrentMediaId().getValue()));

        ExoPlayer player = PlayerHolder.player;
        assertEquals(3, player.getMediaItemCount());
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertEquals(12, model.getUiState().getValue().getTrack().getId());
        assertTrue(player.getPlayWhenReady());
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());

        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        press(KeyEvent.KEYCODE_MEDIA_NEXT); // at the end: stays on the last track
        assertEquals(2, player.getCurrentMediaItemIndex());
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(1, player.getCurrentMediaItemIndex());
        press(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(player.getPlayWhenReady());
        press(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player.getPlayWhenReady());

        model.seekTo(400L);
        assertEquals(400L, player.getCurrentPosition());

        // Tapping another track of the list plays it alone.
        model.playTrack(0);
        MediaServer.await(() -> player.getMediaItemCount() == 1);
        assertEquals("11", player.getCurrentMediaItem().mediaId);
        assertEquals(tracks.get(0).getLink(), player.getCurrentMediaItem().localConfiguration.uri.toString());

        // The media session serves the same player to controllers.
        serviceController = Robolectric.buildService(MusicService.class).create();
        MusicService service = serviceController.get();
        MediaSession session = service.onGetSession(MediaSession.ControllerInfo.createTestOnlyControllerInfo(
                "com.example", 0, 0, 0, 0, false, Bundle.EMPTY));
        assertSame(player, session.getPlayer());
        player.setRepeatMode(Player.REPEAT_MODE_ONE); // the one-second tone plays on, so the session sees it playing
        service.addSession(session);
        MediaServer.await(player::isPlaying);
        assertEquals(1000L, player.getDuration()); // the server's one-second tone
        // While it plays, the service shows the media notification in the foreground.
        MediaServer.await(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(Notification.CATEGORY_TRANSPORT, notification.category);
        // Its pause button: the action's intent goes to the service, whose session pauses the player.
        Intent pause = null;
        for (Notification.Action action : notification.actions) {
            Intent sent = shadowOf(action.actionIntent).getSavedIntent();
            KeyEvent key = sent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (key != null && (key.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE || key.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) pause = sent;
        }
        service.onStartCommand(pause, 0, 1);
        MediaServer.await(() -> !player.getPlayWhenReady());
        assertFalse(player.getPlayWhenReady());
    }


    @Test
    public void anEpisodeResumesFromItsStoredPauseTime() throws Exception {
        SavedMusicViewModel saved = new SavedMusicViewModel(
                new SavedMusicRepository(new ApiSavedMusicImpl(MediaServer.api(ApiSavedMusic.class))));
        // The screen's first load (still empty) ends first, so that its answer can't land after the one asked below.
        MediaServer.await(() -> saved.getGetSavedEpisodeState().getValue() instanceof SuccessState);
        saved.addFavorite(77, true);
        MediaServer.await(() -> saved.getAddFavoriteState().getValue() instanceof SuccessState);
        EpisodeDetail episode = episode(saved);
        assertNull(episode.getPausedTime());

        MusicPlayerViewModel model = viewModel();
        model.playEpisode(episode, new ArrayList<>(List.of(episode.toMusicTrack())), List.of(episode), 0.0);
        ExoPlayer player = PlayerHolder.player;
        MediaServer.await(() -> player.getCurrentPosition() > 0); // it played (the one-second tone may have reached its end)
        model.seekTo(600L);
        model.reset(); // closing the player stores where the episode stopped
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());

        MediaServer.await(() -> {
            try {
                return episode(saved).getPausedTime() != null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        episode = episode(saved);
        assertEquals(0.6f, episode.getPausedTime(), 0.001f);
        MusicPlayerViewModel reopened = viewModel();
        reopened.playEpisode(episode, new ArrayList<>(List.of(episode.toMusicTrack())), List.of(episode), episode.getPausedTime());
        assertEquals(0.6, reopened.getPauseTime().getValue(), 0.001);
        MediaServer.await(() -> reopened.getLastSeekPosition().getValue() == 600L);
        assertEquals(600L, (long) reopened.getLastSeekPosition().getValue()); // seeked once ready
        assertTrue(player.getCurrentPosition() >= 600L);
    }

    private static EpisodeDetail episode(SavedMusicViewModel saved) throws InterruptedException {
        saved.fetchSavedEpisodes();
        List<EpisodeDetail>[] read = new List[1]; // the list as the check saw it: the screen's list is set from other threads
        MediaServer.await(() -> saved.getGetSavedEpisodeState().getValue() instanceof SuccessState
                && !(read[0] = (List<EpisodeDetail>) saved.getSavedEpisodes().getValue()).isEmpty());
        return read[0].get(0);
    }

    @Test
    public void keyUpsAndEpisodesWithoutAudioLeaveThePlayerAlone() throws Exception {
        MusicPlayerViewModel model = viewModel();
        List<MusicTrack> tracks = List.of(track(21, "MUSIC"), track(22, "MUSIC"));
        model.onPlaybackInfo(new PlaybackInfo(new MusicDownloaded("Artist", tracks.get(0).getLink(), 1, "21",
                "", tracks.get(0).getLink(), "Track 21", 1, "1"), tracks));
        ExoPlayer player = PlayerHolder.player;
        Intent keyUp = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
        new MediaButtonReceiver().onReceive(RuntimeEnvironment.getApplication(), keyUp);
        assertEquals(0, player.getCurrentMediaItemIndex());

        // An episode with neither a file nor a link is not loaded.
        MusicTrack silent = new MusicTrack(23, "Episode 23", null, null, 1, null, 1, 2, false, "PODCAST", null);
        model.getPlaylist().setValue(List.of(silent));
        model.playTrack(0);
        assertNull(model.getCurrentMediaId().getValue());
        assertEquals("21", player.getCurrentMediaItem().mediaId);
    }
}
