package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.player.AlbumDetailData
import com.ixnevia.zigap.model.player.AlbumListCacheState
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A chat answer's list of albums (the chat's music, an AlbumMusics whose url pages the albums), as the
 * MiscUtils.AlbumListScreen shows it (that grab-bag stays left out): the albums kept for
 * the chat (MainViewModel's album cache), else its first page, loaded through
 * AlbumLoadContinuation into ListCacheLoader (kind 1); "more" asks for the next page while fewer than
 * the total are listed. Each album shows its name, artist and number of tracks; a tapped one asks for
 * its tracks (requestTracksForAlbum, as the list's album click does), which come as the next answer.
 */
@Composable
fun AlbumListScreen(chat: Chat, viewModel: MainViewModel) {
    val chatId = chat.id ?: return
    val url = chat.music?.url ?: return
    val cached = remember(chatId) { viewModel.getAlbumStateCache()[chatId] ?: AlbumListCacheState() }
    val loading = remember(chatId) { mutableStateOf<Any?>(false) }
    val albums = remember(chatId) { mutableStateOf<Any?>(cached.allFetchedAlbums) }
    val page = remember(chatId) { mutableStateOf<Any?>(cached.currentServerPage) }
    val totalPages = remember(chatId) { mutableStateOf<Any?>(cached.totalServerPages) }
    val totalCount = remember(chatId) { mutableStateOf<Any?>(cached.totalServerItems) }
    val visible = remember(chatId) { mutableStateOf<Any?>(0) }
    val scope = rememberCoroutineScope()
    val load = { next: Int -> loadAlbums(scope, viewModel, url, next, chatId, loading, albums, page, totalPages, totalCount, visible) }
    LaunchedEffect(chatId) { if (cached.allFetchedAlbums.isEmpty()) load(1) }
    @Suppress("UNCHECKED_CAST")
    val listed = albums.value as List<AlbumDetailData>
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        for (album in listed) {
            key(album.id) {
                Text(
                    "${album.name} - ${album.artistName ?: ""} (${album.totalTracks})",
                    Modifier.fillMaxWidth().clickable { viewModel.requestTracksForAlbum(album.id, album.type, chatId) }
                        .padding(vertical = 6.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        if (loading.value != true && listed.size < (totalCount.value as Int)) {
            Text(stringResource(R.string.podcast_more), Modifier.clickable { load((page.value as Int) + 1) }.padding(8.dp))
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun loadAlbums(
    scope: CoroutineScope, viewModel: MainViewModel, url: String, page: Int, chatId: String,
    loading: MutableState<Any?>, albums: MutableState<Any?>, currentPage: MutableState<Any?>,
    totalPages: MutableState<Any?>, totalCount: MutableState<Any?>, visible: MutableState<Any?>,
) = scope.launch {
    AlbumLoadContinuation(
        viewModel, url, page, chatId, loading as MutableState<UiState<*>?>, albums as MutableState<UiState<*>?>,
        currentPage as MutableState<Int>, totalPages as MutableState<Int>, totalCount as MutableState<Boolean>,
        visible as MutableState<String?>,
    )
}
