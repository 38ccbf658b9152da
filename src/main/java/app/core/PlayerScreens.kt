package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.podcast.SectionList
import kotlin.coroutines.intrinsics.intercepted

// The player's screens, drawn in MusicPlayerUtils.PlayerContent's box (PlayerScreenContent,
// EmptyPlayerContent), the section slider's track (SliderTrackContent) and a track row's bookmark
// icon (BookmarkIconContent).

/**
 * The current track: cover, title and artist, the seek slider (it follows playback until the user
 * drags it; letting go seeks there), the elapsed and total time, previous / play-pause / next, the
 * speed and the bookmark; a music list is shown under it, a tap plays its track. Music plays within the
 * list (playAt, as the chat's rows load it), an episode alone.
 */
@Composable
fun PlayerScreen(content: PlayerScreenContent) {
    val viewModel = content.viewModel
    val track = content.track
    val duration = (content.durationState.value as Number).toLong()
    val position = (content.positionState.value as Number).toLong()
    @Suppress("UNCHECKED_CAST")
    val tracks = content.tracksState.value as List<MusicTrack>
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Header(track.imageUrl, track.name, track.artistName ?: "")
        if (content.loading) {
            CircularProgressIndicator(Modifier.size(24.dp))
        }
        Slider(
            value = content.seekState.floatValue,
            onValueChange = {
                content.seekingState.value = true
                content.seekState.floatValue = it
            },
            onValueChangeFinished = {
                content.seekingState.value = false
                if (duration > 0) viewModel.seekTo((content.seekState.floatValue * duration).toLong())
            },
            enabled = content.ready,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(MusicPlayerUtils.formatDuration(position), color = Color.LightGray)
            Text(MusicPlayerUtils.formatDuration(duration), color = Color.LightGray)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { if (content.index > 0) viewModel.playAt(content.index - 1) }) {
                Icon(painterResource(R.drawable.ic_prevoius), "previous", tint = Color.White)
            }
            val playing = viewModel.loadingState.value
            IconButton(onClick = { if (playing) viewModel.pause() else viewModel.maybeShowAd() }) {
                Icon(painterResource(if (playing) R.drawable.ic_pause else R.drawable.round_play_arrow_24), "play", tint = Color.White)
            }
            IconButton(onClick = { if (content.index >= 0 && content.index + 1 < tracks.size) viewModel.playAt(content.index + 1) }) {
                Icon(painterResource(R.drawable.ic_next), "next", tint = Color.White)
            }
            Text("${content.speedState.value}x", color = Color.White)
            IconButton(onClick = {
                if (track.isFavorite) content.onBookmarkRemove.invoke(track) else content.onBookmarkAdd.invoke(track)
            }) {
                BookmarkIcon(track)
            }
        }
        if (!content.isPodcast) {
            TrackList(tracks, content.index, viewModel, content.onBookmarkAdd, content.onBookmarkRemove)
        }
    }
}

/** No current track: the first listed track's cover, name and artist (or the fallbacks), and the list to pick from. */
@Composable
fun EmptyPlayerScreen(content: EmptyPlayerContent) {
    @Suppress("UNCHECKED_CAST")
    val tracks = content.tracksState.value as List<MusicTrack>
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Header(content.image, content.name, content.artistName)
        TrackList(tracks, -1, content.viewModel, content.onBookmarkAdd, content.onBookmarkRemove)
    }
}

/** The list to pick from, in MusicTrackCard rows (the current one marked): a tap plays the track, its bookmark saves or removes it. */
@Composable
private fun TrackList(
    tracks: List<MusicTrack>, current: Int, viewModel: MusicPlayerViewModel,
    onBookmarkAdd: (Any?) -> Any?, onBookmarkRemove: (Any?) -> Any?,
) {
    LazyColumn(Modifier.fillMaxWidth()) {
        itemsIndexed(tracks) { i, item ->
            MusicPlayerUtils.MusicTrackCard(
                item, i == current, playAction(viewModel, i),
                { picked: Any? -> if ((picked as MusicTrack).isFavorite) onBookmarkRemove(picked) else onBookmarkAdd(picked) },
                null, currentComposer, 0, 0x10,
            )
        }
    }
}

/** A list row's tap: play that track within the list (next, previous and its end go on through it). */
private fun playAction(viewModel: MusicPlayerViewModel, index: Int): Callback0 = object : Callback0 {
    override fun invoke(): Any? = viewModel.playAt(index)
}

/** The cover, the title and, under it, the artist. */
@Composable
private fun Header(image: Any?, title: String, artist: String) {
    Cover(image, Modifier.size(220.dp))
    Spacer(Modifier.height(12.dp))
    Text(title, color = Color.White, maxLines = 1)
    Text(artist, color = Color.LightGray, maxLines = 1)
}

@Composable
private fun Cover(image: Any?, modifier: Modifier) {
    AsyncImage(
        model = image, contentDescription = null, modifier = modifier.clip(RoundedCornerShape(12.dp)),
        placeholder = painterResource(R.drawable.round_music_note_24), error = painterResource(R.drawable.round_music_note_24),
        contentScale = ContentScale.Crop,
    )
}

/** The section slider: a slider over the episode, with a mark where each section starts (its start in seconds). */
@Composable
fun SectionSliderTrack(content: SliderTrackContent, scope: BoxWithConstraintsScope) {
    @Suppress("UNCHECKED_CAST")
    val onValueChange = content.onValueChange as (Float) -> Unit
    Slider(
        value = content.value, onValueChange = onValueChange, enabled = content.enabled,
        onValueChangeFinished = { content.onValueChangeFinished.invoke() },
        colors = SliderDefaults.colors(
            activeTrackColor = Color(content.activeColor.toULong()), inactiveTrackColor = Color(content.inactiveColor.toULong()),
            thumbColor = Color(content.activeColor.toULong()),
        ),
    )
    if (content.durationMs > 0) {
        Canvas(Modifier.fillMaxWidth().height(4.dp).centerIn(scope)) {
            for (section in content.sections) {
                val start = (section as SectionList).start * 1000f / content.durationMs
                if (start in 0f..1f) drawCircle(Color.White, radius = 2.dp.toPx(), center = androidx.compose.ui.geometry.Offset(size.width * start, size.height / 2))
            }
        }
    }
}

private fun Modifier.centerIn(scope: BoxWithConstraintsScope): Modifier = with(scope) { align(Alignment.Center) }

/** A track's bookmark: white when the track is saved, grey when not. */
@Composable
fun BookmarkIcon(music: MusicTrack) {
    Icon(painterResource(R.drawable.ic_bookmark), "bookmark", tint = if (music.isFavorite) Color.White else Color.Gray)
}

object AdOverlay {
    /**
     * The ad over the player: its cover, title and description, a tap on the cover opens the
     * click-through link; the ad ends when its time has run (onFinished) or when skipped once
     * adPlayPercentage of it has passed (onSkip).
     */
    @JvmStatic
    @Composable
    fun show(
        mediaUrl: String, adType: String, coverImageUrl: String?, adPlayPercentage: Int, adTitle: String,
        durationSeconds: Int, description: String, clickThroughUrl: String?, onFinished: () -> Unit, onSkip: () -> Unit,
    ) {
        val context = androidx.compose.ui.platform.LocalContext.current
        var elapsed by androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(0) }
        androidx.compose.runtime.LaunchedEffect(mediaUrl) {
            while (elapsed < durationSeconds) {
                kotlinx.coroutines.delay(1000)
                elapsed++
            }
            onFinished()
        }
        Column(
            Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Cover(coverImageUrl, Modifier.size(220.dp).clickable(enabled = clickThroughUrl != null) {
                context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(clickThroughUrl))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            })
            Text(adTitle, color = Color.White)
            Text(description, color = Color.LightGray)
            if (durationSeconds <= 0 || elapsed * 100 >= adPlayPercentage * durationSeconds) {
                IconButton(onClick = onSkip) { Icon(painterResource(R.drawable.ic_skip_ads), "skip", tint = Color.White) }
            }
        }
    }
}

object CommonHelpers {
    /** coil's AsyncImage, cropped to its bounds, with the placeholder and error painters given. */
    @JvmStatic
    @Composable
    fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: androidx.compose.ui.graphics.painter.Painter?,
                   error: androidx.compose.ui.graphics.painter.Painter?) {
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, error = error,
            contentScale = ContentScale.Crop)
    }

    /** Kotlin's Continuation.intercepted(), as the app's continuation type. */
    @JvmStatic
    fun intercepted(continuation: Continuation2<Any?>): Continuation2<Any?> =
        Continuation2.of(continuation.intercepted())
}
