package app.core

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.media3.common.Player
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.services.MediaButtonReceiver
import com.ixnevia.zigap.services.MusicService
import com.ixnevia.zigap.ui.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import com.ixnevia.zigap.model.music.MusicTrack
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import standin.Music

/** The chat that the answer of the stream that start opens on client becomes. */
internal fun streamedAnswer(client: SseClient, start: () -> Unit): Chat {
    val events = CopyOnWriteArrayList<Any?>()
    val collecting = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
        client.eventFlowCollector.collect { events.add(it) }
    }
    start()
    MediaServer.await { events.any { it is SuccessState<*> } }
    collecting.cancel()
    return (events.first { it is SuccessState<*> } as SuccessState<*>).data as Chat
}

/** The media session's service, as binding to it reaches it (the chat's player connects to it); the test destroys it after. */
internal fun bindMusicServiceController(): ServiceController<MusicService> {
    val controller = Robolectric.buildService(MusicService::class.java).create()
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
        ComponentName(RuntimeEnvironment.getApplication(), MusicService::class.java),
        controller.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)))
    return controller
}

/**
 * Ends what a media test started, so that none of it goes on into the next test: the chats' media
 * controllers (a connection may still be on its way), the activities (their screens' and view models'
 * coroutines would resume on the next test's main looper), the session's service and the shared player.
 */
internal fun releaseMedia(activities: MutableList<ActivityController<MainActivity>>, service: ServiceController<MusicService>?) {
    for (activity in activities) {
        (activity.get().supportFragmentManager.findFragmentByTag("Chat") as ChatFragment?)?.let { chat ->
            chat.controllerFuture?.let { MediaController.releaseFuture(it) }
            chat.controllerFuture = null
        }
        activity.close()
    }
    activities.clear()
    service?.destroy()
    PlayerHolder.player?.release()
    PlayerHolder.player = null
    PlayerHolder.currentUrl = ""
    MediaServer.closeActivities()
}

/**
 * A chat's album answer streamed from the server as MainViewModel asks for it: the album's tracks and
 * the same list as a playlist load page by page, and a tapped track plays. (A podcast answer:
 * PodcastScreensTest.)
 */
@RunWith(RobolectricTestRunner::class)
class MediaAnswerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    /** A player that an earlier class's application made (the main screen's view models make one) is not this one's to release. */
    @Before
    fun dropStalePlayer() {
        PlayerHolder.player = null
    }

    /** The media session's service of a test; destroyed after it (media3 keeps each session's id once for the process). */
    private var service: ServiceController<MusicService>? = null

    private val activities = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun releasePlayer() = releaseMedia(activities, service)

    private fun signedInActivity(): MainActivity {
        AppPreferences.putString("TOKEN", MediaServer.token)
        AppPreferences.putString("PHONE", "09120000007")
        AppPreferences.putBoolean("IS_LOGIN", true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { activities.add(it) }.get()
    }

    private fun bindMusicService(): MusicService {
        service = bindMusicServiceController()
        return service!!.get()
    }

    private fun rowNodes(chat: ChatFragment, merged: Boolean = true): List<SemanticsNode> = (0 until chat.binding.chatRecyclerView.childCount)
        .map { chat.binding.chatRecyclerView.getChildAt(it) }.filterIsInstance<ComposeView>()
        .filter { it.childCount > 0 }
        .flatMap { (it.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(merged) }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    private fun savedTrackIds() = runBlocking { MediaServer.api(ApiSavedMusic::class.java).getSavedMusic() }.data.orEmpty().map { it.id }

    @Test
    fun anAlbumAnswerInTheChatListsItsTracksATappedOnePlaysAndItsBookmarkSavesIt() {
        AppPreferences.putBoolean("isCheckAutoPlayEnabled", true) // the settings' auto-play
        val activity = signedInActivity()
        val viewModel = activity.viewModel
        val chat = activity.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        val service = bindMusicService()
        val played = played()
        val answer = streamedAnswer(viewModel.sseChatManager) { viewModel.requestTracksForAlbum(7, 1, "m1") }
        assertEquals("m1_music", answer.id)
        val url = answer.musicInfo!!.url!!
        val ids = Music.listIds("album-7")
        // The album's list as a playlist, as the view model pages it.
        assertEquals(ids.take(10), runBlocking { viewModel.getPlaylist(url, 1).first() }!!.map { it.id })

        // The answer's row (ComposeVoiceViewHolder: a streamed answer's music is of type 1) in the chat lists the first page's tracks.
        MediaServer.await { chat.chatAdapter.chats.any { it.id == answer.id } }
        fun shown(title: String) = rowNodes(chat).any { text(it).startsWith(title) }
        MediaServer.await { ids.take(10).all { shown("Track $it") } }
        assertTrue(ids.take(10).all { shown("Track $it") })

        // The newest answer plays its first track by itself; a tapped track plays in the player within the answer's list.
        val player = PlayerHolder.player
        MediaServer.await { played.isNotEmpty() && player.playWhenReady }
        assertEquals(ids[0].toString(), played.first())
        assertTrue(chat.chatAdapter.chats.first { it.id == answer.id }.hasAutoPlayed)
        // Playing connects the chat to the media session, whose service shows the media notification.
        MediaServer.await { shadowOf(service).lastForegroundNotification != null }
        assertEquals(Notification.CATEGORY_TRANSPORT, shadowOf(service).lastForegroundNotification!!.category)
        rowNodes(chat).first { text(it).startsWith("Track ${ids[3]}") }.config[SemanticsActions.OnClick].action!!.invoke()
        MediaServer.await { ids[3].toString() in played && player.playWhenReady }
        assertTrue(ids[3].toString() in played)
        assertEquals(ids.take(10), chat.playerViewModel.playlist.value.map { it.id })

        // A track's bookmark saves it; tapped again, it removes it.
        fun bookmark(id: Int) = rowNodes(chat).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("bookmark") == true && it.parent?.let(::text)?.startsWith("Track $id") == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        bookmark(ids[5])
        MediaServer.await { savedTrackIds() == listOf(ids[5]) }
        assertEquals(listOf(ids[5]), savedTrackIds())
        bookmark(ids[5])
        MediaServer.await { savedTrackIds().isEmpty() }
        assertEquals(emptyList<Int>(), savedTrackIds())

        // "More" lists the next page's tracks.
        rowNodes(chat).first { text(it) == activity.getString(R.string.podcast_more) }.config[SemanticsActions.OnClick].action!!.invoke()
        MediaServer.await { ids.all { shown("Track $it") } }
        assertTrue(ids.all { shown("Track $it") })
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aPickedTrackIsFetchedForThePlayerAndUnreachableTracksAreMarked() {
        val activity = signedInActivity()
        val viewModel = activity.viewModel
        bindMusicService() // the chat plays what is made ready and connects to the media session
        // A track with no link of its own plays from its download's cdn link.
        val bare = MusicTrack(31, "Track 31", "Artist", null, 1, null, 1, 1)
        val broken = MusicTrack(32, "Track 32", "Artist", MediaServer.server.baseUrl() + "no/such/track", 1, null, 1, 1)
        val queue = listOf(bare, broken)
        val ready = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { viewModel.getPlaybackReadyState().first() }
        viewModel.prepareForPlayback(bare, queue)
        MediaServer.await { ready.isCompleted }
        val info = ready.getCompleted()
        assertEquals(MediaServer.server.music.trackUrl(31), info.playableTrack.cdnLink)
        assertEquals(queue, info.fullDisplayList)
        assertFalse(viewModel.isLoadingTrack().value)

        // The chat (PlaybackReadyCollector) hands it to the player.
        MediaServer.await { PlayerHolder.player.mediaItemCount == queue.size && PlayerHolder.player.playWhenReady }
        assertEquals(MediaServer.server.music.trackUrl(31), PlayerHolder.player.getMediaItemAt(0).localConfiguration!!.uri.toString())

        // The stand-in refuses HEAD (405): the check falls back to a one-byte GET.
        viewModel.checkTracksPlayability(queue)
        MediaServer.await { viewModel.getTrackPlayabilityStatus().value.size == 2 }
        assertTrue(viewModel.getTrackPlayabilityStatus().value[31]!!)
        assertFalse(viewModel.getTrackPlayabilityStatus().value[32]!!)
        // An episode's file is asked for with a GET.
        val episode = runBlocking { MediaServer.api(ApiMusic::class.java).getEpisodes(MediaServer.server.baseUrl() + "podcast/episodes/podcast-4", 1) }.data!!.first()
        viewModel.checkPodcastsPlayability(listOf(episode))
        MediaServer.await { viewModel.getPodcastPlayabilityStatus().value.isNotEmpty() }
        assertEquals(mapOf(episode.id to true), viewModel.getPodcastPlayabilityStatus().value)
    }

    private fun playerNodes(chat: ChatFragment): List<SemanticsNode> =
        (chat.binding.playerView.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)

    private fun tap(nodes: List<SemanticsNode>, found: (SemanticsNode) -> Boolean) =
        nodes.first(found).config[SemanticsActions.OnClick].action!!.invoke()

    private fun described(node: SemanticsNode, description: String) =
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true

    @Test
    fun theChatsPlayerBarOpensThePlayerWhoseNextPreviousAndSeekDriveTheTrackAndCloseStopsIt() {
        val activity = signedInActivity()
        val chat = activity.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        // No track yet, no bar. Bound first: the streamed answer may start its first track, which connects the media session.
        assertEquals(View.GONE, chat.binding.playerView.visibility)
        bindMusicService()
        val answer = streamedAnswer(activity.viewModel.sseChatManager) { activity.viewModel.requestTracksForAlbum(7, 1, "m1") }
        val tracks = runBlocking { activity.viewModel.getPlaylist(answer.musicInfo!!.url!!, 1).first() }!!
        val player = PlayerHolder.player
        // Each track stops at its end (the tones play through at once), so the player stays on the track that the
        // steps below start from, where it stopped: a track began to play once the player's position on it passed its start.
        player.pauseAtEndOfMediaItems = true
        fun started(track: MusicTrack) = player.currentMediaItem?.mediaId == track.id.toString() && player.currentPosition > 0
        chat.onTrackSelected(tracks[3], tracks) // as the answer's row hands a tapped track
        MediaServer.await { player.currentMediaItem?.mediaId == tracks[3].id.toString() }
        player.pause()
        MediaServer.await { chat.binding.playerView.visibility == View.VISIBLE && playerNodes(chat).any { text(it).startsWith(tracks[player.currentMediaItemIndex].name) } }
        val at = player.currentMediaItemIndex
        assertEquals(View.VISIBLE, chat.binding.playerView.visibility)

        // The bar opens the player, whose buttons play the list's next and previous tracks.
        tap(playerNodes(chat)) { text(it).startsWith(tracks[at].name) }
        MediaServer.await { playerNodes(chat).any { described(it, "next") } }
        assertTrue(chat.playerViewModel.paused.value) // while the player screen shows
        tap(playerNodes(chat)) { described(it, "next") }
        MediaServer.await { started(tracks[at + 1]) }
        assertEquals(tracks[at + 1].id.toString(), player.currentMediaItem!!.mediaId)
        assertTrue(started(tracks[at + 1]))
        // It plays within the list, so its end and the headset's keys go on through it.
        assertEquals(tracks.map { it.id.toString() }, (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        // The screen shows the next track (its title over the slider), whose previous is the one it came from.
        MediaServer.await { playerNodes(chat).any { text(it) == tracks[at + 1].name } }
        assertTrue(playerNodes(chat).any { text(it) == tracks[at + 1].name })
        tap(playerNodes(chat)) { described(it, "previous") }
        MediaServer.await { started(tracks[at]) }
        assertEquals(tracks[at].id.toString(), player.currentMediaItem!!.mediaId)
        assertTrue(started(tracks[at]))

        // Letting go of the slider halfway seeks to the middle of the track.
        MediaServer.await { chat.playerViewModel.duration.value > 0 && chat.playerViewModel.uiState.value?.isLoading == false }
        val duration = chat.playerViewModel.duration.value
        playerNodes(chat).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            .config[SemanticsActions.SetProgress].action!!.invoke(0.5f)
        assertEquals(duration / 2, chat.playerViewModel.lastSeekPosition.value)
        MediaServer.await { player.currentPosition >= duration / 2 }
        assertTrue(player.currentPosition >= duration / 2)

        // Closed (its handle, then the bar's close), the player stops and the bar goes.
        tap(playerNodes(chat)) { text(it) == activity.getString(R.string.player_collapse) }
        MediaServer.await { playerNodes(chat).any { described(it, "close") } }
        assertFalse(chat.playerViewModel.paused.value)
        tap(playerNodes(chat)) { described(it, "close") }
        MediaServer.await { chat.binding.playerView.visibility == View.GONE }
        assertEquals(View.GONE, chat.binding.playerView.visibility)
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun anEpisodePlayedInTheChatResumesFromItsStoredPauseTimeAndConnectsTheMediaSession() {
        val activity = signedInActivity()
        val chat = activity.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        val service = bindMusicService()
        val episode = Music.listIds("podcast-4")[1]
        runBlocking { MediaServer.api(ApiMusic::class.java).getPodcastPauseTime(episode, 0.6f) }
        val answer = streamedAnswer(activity.viewModel.sseChatManager) { activity.viewModel.getEpisodes(4, 1, "p4") }
        MediaServer.await { chat.chatAdapter.chats.any { it.id == answer.id } }
        fun shown(title: String) = rowNodes(chat).any { text(it).startsWith(title) }
        MediaServer.await { shown("Episode $episode") }
        tap(rowNodes(chat)) { text(it).startsWith("Episode $episode") }
        MediaServer.await { shown(activity.getString(R.string.podcast_play)) }
        val played = played() // the one-second episodes go on through the list
        tap(rowNodes(chat)) { text(it) == activity.getString(R.string.podcast_play) }

        val player = PlayerHolder.player
        MediaServer.await { episode.toString() in played && player.playWhenReady }
        assertTrue(episode.toString() in played)
        assertEquals(0.6, chat.playerViewModel.pauseTime.value!!, 0.001)
        MediaServer.await { chat.playerViewModel.lastSeekPosition.value == 600L }
        assertEquals(600L, chat.playerViewModel.lastSeekPosition.value) // the player sought there once ready
        // Playing connects the chat to the media session, whose service shows the media notification.
        assertNotNull(chat.controllerFuture)
        MediaServer.await { shadowOf(service).lastForegroundNotification != null }
        assertEquals(Notification.CATEGORY_TRANSPORT, shadowOf(service).lastForegroundNotification!!.category)
    }

    /**
     * Types the question in the chat and sends it, as the user does; its answer of that type names the
     * list at path keyed by the question. Returns the list's ids.
     */
    private fun ask(chat: ChatFragment, question: String, type: String, path: String): List<Int> {
        chat.binding.chatInput.setText(question)
        chat.binding.sendButton.performClick()
        MediaServer.await { chat.chatAdapter.chats.any { it.isAssistant && it.responseType == type } }
        val answer = chat.chatAdapter.chats.last { it.isAssistant && it.responseType == type }
        assertEquals(MediaServer.server.baseUrl() + path + java.net.URLEncoder.encode(question, "UTF-8").replace("+", "%20"),
            answer.musicInfo?.url ?: answer.podcastInfo?.url)
        return Music.listIds(question)
    }

    /** The media ids the player moves to from now on (it goes on through a list, and the tones are short). */
    private fun played() = CopyOnWriteArrayList<String>().also { played ->
        PlayerHolder.player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(item: androidx.media3.common.MediaItem?, reason: Int) { item?.let { played.add(it.mediaId) } }
        })
    }

    private fun chatScreen() = signedInActivity().supportFragmentManager.findFragmentByTag("Chat") as ChatFragment

    private fun titles(chat: ChatFragment, prefix: String) = rowNodes(chat).map { text(it).substringBefore(", ") }.filter { it.startsWith(prefix) }

    /** The answer lists its tracks, whose white names show on the dark background behind them. */
    @Test
    fun aQuestionNamingMusicIsAnsweredWithItsTracks() {
        isDebugInspectorInfoEnabled = true // a modifier tells its colour
        try {
            val chat = chatScreen()
            val ids = ask(chat, "یک آهنگ شاد از ابی پخش کن", "Music", "music/list/")
            MediaServer.await { titles(chat, "Track ").size == ids.size }
            assertEquals(ids.map { "Track $it" }, titles(chat, "Track "))
            val name = rowNodes(chat, merged = false).first { text(it) == "Track ${ids[0]}" }
            val layout = mutableListOf<TextLayoutResult>().also { name.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }
            val behind = generateSequence(name.layoutInfo) { it.parentInfo }.flatMap { it.getModifierInfo() }.map { it.modifier }
                .filterIsInstance<InspectableValue>().filter { it.nameFallback == "background" }
                .map { it.valueOverride as Color }.first { it.alpha == 1f }
            assertTrue("$behind", layout[0].layoutInput.style.color.luminance() - behind.luminance() > 0.5f)
        } finally {
            isDebugInspectorInfoEnabled = false
        }
    }

    @Test
    fun aTrackPlayedFromTheChatGoesOnThroughItsListAndTheHeadsetsKeysSkipWithinIt() {
        val chat = chatScreen()
        bindMusicService()
        val ids = ask(chat, "آهنگ های ابی", "Music", "music/list/")
        MediaServer.await { titles(chat, "Track ${ids[2]}").isNotEmpty() }
        val played = played()
        tap(rowNodes(chat)) { text(it).startsWith("Track ${ids[2]}") }
        // Its download plays within the shown list: at its end the next track (its link fetched ahead) plays.
        val player = PlayerHolder.player
        MediaServer.await { ids[3].toString() in played && player.playWhenReady }
        assertEquals(ids[2].toString(), played.first())
        assertTrue(ids[3].toString() in played)
        assertEquals(10, player.mediaItemCount)
        // Held on a track, the headset's keys skip within the list.
        player.pause()
        val at = player.currentMediaItemIndex
        fun press(key: Int) = MediaButtonReceiver().onReceive(RuntimeEnvironment.getApplication(),
            Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, key)))
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertEquals(at - 1, player.currentMediaItemIndex)
        // Two tracks on, one whose link is not fetched yet: it gets its download's (DownloadMusicCoroutine).
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals(at + 2, player.currentMediaItemIndex)
        fun link() = player.getMediaItemAt(at + 2).localConfiguration!!.uri.toString()
        MediaServer.await { link() == MediaServer.server.music.trackUrl(ids[at + 2]) }
        assertEquals(MediaServer.server.music.trackUrl(ids[at + 2]), link())
    }

    @Test
    fun moreListsTheNextPageOfTracksBelowTheShownOnes() {
        val chat = chatScreen()
        val ids = ask(chat, "آهنگ های ابی", "Music", "music/list/")
        MediaServer.await { titles(chat, "Track ").size == 10 }
        tap(rowNodes(chat)) { text(it) == chat.getString(R.string.podcast_more) }
        MediaServer.await { titles(chat, "Track ").size == 20 }
        assertEquals(ids.take(20).map { "Track $it" }, titles(chat, "Track "))
    }

    @Test
    fun aPodcastAnswersEpisodesPageOnPastTheFirstTen() {
        val chat = chatScreen()
        val ids = ask(chat, "پادکست درباره تاریخ ایران", "Podcast", "podcast/episodes/")
        MediaServer.await { titles(chat, "Episode ").size == 10 }
        fun more() {
            MediaServer.await { rowNodes(chat).any { text(it) == chat.getString(R.string.podcast_more) } } // it shows a frame after the page
            tap(rowNodes(chat)) { text(it) == chat.getString(R.string.podcast_more) }
        }
        more()
        MediaServer.await { titles(chat, "Episode ").size == 20 }
        more()
        MediaServer.await { titles(chat, "Episode ").size == ids.size }
        assertEquals(ids.map { "Episode $it" }, titles(chat, "Episode "))
        assertFalse(rowNodes(chat).any { text(it) == chat.getString(R.string.podcast_more) })
    }
}
