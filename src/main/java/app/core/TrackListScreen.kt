package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.music.TrackListCacheState
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A music answer's tracks (a chat row of music of type 2 or 3, ChatComposeHolder2): the tracks at the
 * chat's url, whose first page MainViewModel caches for the chat (checkAndFetchMusic) and announces on
 * its media cache flow (MediaCacheUpdateSuspend), the next pages on "more" (FlowUtils.loadMusic,
 * loadTracks: ListCacheLoader's track kind, under the name TrackListScreen it logs with); the newest
 * answer auto-plays its first track once (AutoPlayCoroutine). Each track is a MusicTrackCard: a tap hands the
 * track and the list to the chat screen (ChatFragment.onTrackSelected), its bookmark saves or removes
 * it there (ChatFavoriteHandler).
 */
@Composable
fun TrackListScreen(chat: Chat, viewModel: MainViewModel, adapter: VoicePlaybackAdapter, latest: Boolean) {
    val chatId = chat.id ?: ""
    val url = chat.musicInfo?.url ?: chat.music?.url
    val cached = remember(chatId) { viewModel.getTrackStateCache()[chatId] ?: TrackListCacheState() }
    val tracksState = remember(chatId) { p01<Any?>(cached.allFetchedTracks) }
    val totalCount = remember(chatId) { mutableStateOf<Any?>(cached.totalServerItems) }
    val totalPages = remember(chatId) { mutableStateOf<Any?>(cached.totalServerPages) }
    val page = remember(chatId) { mutableStateOf<Any?>(cached.currentServerPage) }
    val loaded = remember(chatId) { mutableStateOf<Any?>(0) }
    val loading = remember(chatId) { mutableStateOf<Any?>(false) }
    val visibleCount = remember(chatId) { mutableStateOf<Any?>(1) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(chatId) {
        launch(start = CoroutineStart.UNDISPATCHED) {
            MediaCacheUpdateSuspend(viewModel, chatId, tracksState, totalCount, totalPages, page, loaded).invoke(this)
        }
        // The first page may have been cached before this row listened.
        MediaCacheCollector(chatId, viewModel, tracksState, totalCount, totalPages, page, loaded).emit(chatId)
        if (url != null) viewModel.checkAndFetchMusic(chatId, url)
    }
    val fragment = (adapter as? ChatAdapter2)?.fragment as? ChatFragment
    val currentFlow = remember(fragment) { fragment?.playerViewModel?.currentMediaId ?: MutableStateFlow<String?>(null) }
    val currentId by currentFlow.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val tracks = tracksState.value as List<MusicTrack>
    val onTrackSelected = { track: Any?, list: Any? ->
        @Suppress("UNCHECKED_CAST")
        fragment?.onTrackSelected(track as MusicTrack, list as List<MusicTrack>)
    }
    // The newest answer plays its first track once, when the settings' auto-play is on.
    LaunchedEffect(chatId, tracks.isNotEmpty()) { AutoPlayCoroutine(latest, chat, onTrackSelected, tracksState, null).invoke(this, null) }
    val bookmark = { picked: Any? ->
        val track = picked as MusicTrack
        if (adapter is ChatAdapter2) ChatFavoriteHandler(adapter, if (track.isFavorite) 3 else 2).invoke(track)
        // The row shows the new state at once, as MainViewModel.updateBookmarkStateInList does for its list.
        val updated = tracks.map { if (it.id == track.id) it.copy(isFavorite = !track.isFavorite) else it }
        tracksState.value = updated
        viewModel.getTrackStateCache()[chatId]?.let { viewModel.getTrackStateCache()[chatId] = it.copy(allFetchedTracks = updated) }
    }
    // The player's dark background, which MusicTrackCard's white names and grey artists are drawn for.
    Column(Modifier.fillMaxWidth().background(colorResource(R.color.dark_background)).padding(8.dp)) {
        (chat.musicInfo?.text)?.let { Text(it, style = MaterialTheme.typography.titleMedium, color = Color.White) }
        for (track in tracks) {
            key(track.id) {
                MusicPlayerUtils.MusicTrackCard(
                    track, currentId == track.id.toString(),
                    object : Callback0 {
                        override fun invoke(): Any? = onTrackSelected(track, tracks)
                    },
                    bookmark, null, currentComposer, 0, 0x10,
                )
            }
        }
        if (url != null && loading.value != true && tracks.size < io.sentry.config.a_2.n(totalCount)) {
            Text(
                stringResource(R.string.podcast_more),
                Modifier.clickable {
                    FlowUtils.loadMusic(io.sentry.config.a_2.n(page) + 1, loading, tracksState, page, totalPages, chat,
                        CoroutineScope2.of(scope) as CoroutineScope2, totalCount, viewModel, chatId, visibleCount)
                }.padding(8.dp),
                color = Color.White,
            )
        }
    }
}
