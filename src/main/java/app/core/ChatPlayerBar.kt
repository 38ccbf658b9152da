package app.core

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.session.MediaController
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.chat.ChatFragment

/**
 * The chat screen's player, in its playerView, as ChatFragmentLambda (last kind)
 * lays it out; that file stays left out (it calls LazyFactory.playerBar and AppGlobalState.playerSheet,
 * which no file holds). While a track is
 * current (the player's uiState), the view shows a bar: the track's title and artist, play or pause,
 * and close (the player's reset and the chat's media controller released, as ChatFragmentAction 8
 * does). A tap on the bar opens the player (MusicPlayerUtils.PlayerContent: seek, previous, next,
 * speed, bookmarks through ChatActionHandler 16 and 17); its handle closes it again (DispatchLambda3
 * case 13: the chat's rows bind again).
 */
@Composable
fun ChatPlayerHost(fragment: ChatFragment) {
    val viewModel = fragment.playerViewModel
    val state by viewModel.uiState.collectAsState()
    // Read so that the bar's play/pause follows the one-second poll.
    viewModel.position.collectAsState().value
    val open = remember { mutableStateOf<Any?>(false) }
    SideEffect { fragment.binding.playerView.visibility = if (state != null) View.VISIBLE else View.GONE }
    val track = state?.track ?: return
    Column(Modifier.fillMaxWidth().background(colorResource(R.color.dark_background))) {
        if (open.value == true) {
            // The handle closes the player as the sheet does (DispatchLambda3 case 13).
            Text(stringResource(R.string.player_collapse), Modifier.fillMaxWidth().clickable { DispatchLambda3(fragment, 13, open).invoke() }.padding(4.dp), color = Color.White)
            Column(Modifier.fillMaxWidth().height(520.dp)) {
                MusicPlayerUtils.PlayerContent(viewModel, ChatActionHandler(fragment, 16), ChatActionHandler(fragment, 17), currentComposer, 0)
            }
        } else {
            Row(Modifier.fillMaxWidth().clickable { open.value = true }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(track.name, color = Color.White, maxLines = 1)
                    Text(track.artistName ?: "", color = Color.LightGray, maxLines = 1)
                }
                val playing = PlayerHolder.player?.isPlaying == true
                IconButton(onClick = { if (playing) viewModel.pause() else viewModel.maybeShowAd() }) {
                    Icon(painterResource(if (playing) R.drawable.ic_pause else R.drawable.round_play_arrow_24), "play", Modifier.size(24.dp), tint = Color.White)
                }
                IconButton(onClick = {
                    viewModel.reset()
                    fragment.controllerFuture?.let { MediaController.releaseFuture(it) }
                    fragment.controllerFuture = null
                }) {
                    Icon(painterResource(R.drawable.ic_close_cross), "close", Modifier.size(24.dp), tint = Color.White)
                }
            }
        }
    }
}
