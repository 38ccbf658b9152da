/*
 * Draws the saved-music screen: a header with a back button, a two-tab row and, below it, the list
 * for the selected tab. Tab 0 reads the saved tracks and their load state from the view model, and
 * tab 1 reads the saved episodes. Both go through SavedList, which shows a spinner, an error or an
 * empty message while its list is empty, and otherwise one row per item. The player's current
 * media id, compared as text with each item's id, colours the playing row. Each row's delete
 * button asks the view model to remove that item's favourite.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel

/**
 * The saved-music screen (SavedMusicFragment): a tab of saved tracks and one of saved episodes
 * (initialTabIndex picks the first), each row plays on a tap and is removed with its delete button;
 * the row that the player is on is highlighted.
 */
@Composable
fun SavedMusicScreenContent(
    viewModel: SavedMusicViewModel,
    playerViewModel: MusicPlayerViewModel,
    initialTabIndex: Int,
    onBack: () -> Any?,
    onTrackClick: (MusicTrack, List<MusicTrack>) -> Any?,
    onEpisodeClick: (EpisodeDetail, List<EpisodeDetail>) -> Any?,
) {
    // rememberSaveable keeps the selected tab across recreation. initialTabIndex only seeds it on
    // the first composition, so a later change to that argument does not move the tab.
    var tab by rememberSaveable { mutableIntStateOf(initialTabIndex) }
    // currentMediaId is collected as state, so a change of track recomposes the rows and moves the
    // highlight.
    val currentId by playerViewModel.currentMediaId.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.saved_music_back))
            }
            Text(stringResource(R.string.saved_music_title), style = MaterialTheme.typography.titleLarge)
        }
        TabRow(selectedTabIndex = tab) {
            Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text(stringResource(R.string.saved_music_tab_music)) })
            Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text(stringResource(R.string.saved_music_tab_podcast)) })
        }
        // Only the chosen tab's flows are collected in composition, so switching tabs stops
        // collecting the other tab's state.
        if (tab == 0) {
            val state by viewModel.getSavedMusicState.collectAsState()
            val musics by viewModel.savedMusics.collectAsState()
            // A null list becomes empty, so SavedList falls to its loading, error or empty
            // message. The title joins name and artist and uses an empty artist when none is set,
            // for example "Song - ".
            @Suppress("UNCHECKED_CAST")
            SavedList(state, musics as List<MusicTrack>? ?: emptyList(), { it.id }, { "${it.name} - ${it.artistName ?: ""}" },
                currentId, onClick = { item, list -> onTrackClick(item, list) }, onRemove = { viewModel.deleteFavorite(it.id, false) })
        } else {
            val state by viewModel.getSavedEpisodeState.collectAsState()
            val episodes by viewModel.savedEpisodes.collectAsState()
            // Episodes use the same layout. Their removal passes true to deleteFavorite to mark
            // the id as an episode's, where tracks pass false.
            @Suppress("UNCHECKED_CAST")
            SavedList(state, episodes as List<EpisodeDetail>? ?: emptyList(), { it.id }, { it.title },
                currentId, onClick = { item, list -> onEpisodeClick(item, list) }, onRemove = { viewModel.deleteFavorite(it.id, true) })
        }
    }
}

@Composable
private fun <T> SavedList(
    state: Any?,
    items: List<T>,
    id: (T) -> Int,
    title: (T) -> String,
    currentId: String?,
    onClick: (T, List<T>) -> Unit,
    onRemove: (T) -> Unit,
) {
    // The cases are tested in order, and each message appears only when items is empty. A list
    // already loaded therefore stays visible while a reload is Loading or after it fails; for
    // example, 3 items with an ErrorState still show 3 rows.
    when {
        items.isEmpty() && state is UiState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
        items.isEmpty() && state is UiState.ErrorState -> Text(stringResource(R.string.saved_music_error), Modifier.padding(16.dp))
        items.isEmpty() -> Text(stringResource(R.string.saved_music_empty), Modifier.padding(16.dp))
        else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Each row's click handler receives the tapped item together with the whole list.
            items.forEach { item ->
                Row(Modifier.fillMaxWidth().clickable { onClick(item, items) }.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the title the row's remaining width and ellipsizes long
                    // titles, leaving room for the delete button. The id is compared as a string
                    // because currentId is a String?, and a null currentId matches no row.
                    Text(title(item), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                        color = if (id(item).toString() == currentId) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
                    IconButton(onClick = { onRemove(item) }) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.saved_music_remove))
                    }
                }
            }
        }
    }
}
