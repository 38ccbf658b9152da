package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import app.core.CoroutineScope2
import app.core.MusicPlayerViewModel
import app.core.PlayerHolder
import app.core.ValuePair
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.PodcastItem
import com.ixnevia.zigap.model.podcast.PodcastListCacheState
import com.ixnevia.zigap.model.podcast.SectionList
import com.ixnevia.zigap.model.podcast.episodeListCacheKey
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/*
 * The bodies of a podcast answer's composables that the app's R8 grab-bag io.sentry.config.a_2 names:
 * c (the podcast's episodes), s (an episode's detail) and r (a section row). a_2 holds each one's
 * restart group (SavedMusicContent, EpisodeDetailContent, SectionListContent) and hands on to these.
 * A list of podcasts (NewPodcastListScreen) loads its pages through PodcastListLoader and a_2.v.
 */

/**
 * A podcast list answer (a chat row of a podcast of type 2, ChatComposeHolder): the podcasts at the
 * chat's url, the first page loaded by PodcastListLoader unless the chat's list is cached, the next on
 * "more"; a tap on a podcast asks for its episodes, which come as the next answer (getEpisodes).
 */
@Composable
fun NewPodcastListScreen(chat: Chat, viewModel: MainViewModel) {
    val cacheKey = chat.id ?: ""
    val cached = remember(cacheKey) { viewModel.getPodcastListStateCache()[cacheKey] ?: PodcastListCacheState() }
    val loading = remember(cacheKey) { mutableStateOf<Any?>(false) }
    val items = remember(cacheKey) { mutableStateOf<Any?>(cached.allFetchedPodcasts) }
    val page = remember(cacheKey) { mutableStateOf<Any?>(cached.currentServerPage) }
    val totalPages = remember(cacheKey) { mutableStateOf<Any?>(cached.totalServerPages) }
    val totalCount = remember(cacheKey) { mutableStateOf<Any?>(cached.totalServerItems) }
    val visibleCount = remember(cacheKey) { mutableStateOf<Any?>(1) }
    val composeScope = rememberCoroutineScope()
    val scope = remember(composeScope) { CoroutineScope2.of(composeScope) as CoroutineScope2 }
    LaunchedEffect(cacheKey) {
        PodcastListLoader(cached, chat, scope, viewModel, cacheKey, loading, items, page, totalPages, totalCount, visibleCount, null)
            .invoke(CoroutineScope2.of(this), null)
    }
    @Suppress("UNCHECKED_CAST")
    val podcasts = items.value as List<PodcastItem>
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        chat.podcastInfo?.text?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
        for (podcast in podcasts) {
            key(podcast.id) {
                PodcastRow(podcast) { viewModel.getEpisodes(podcast.id, 1, cacheKey) }
            }
        }
        if (loading.value != true && podcasts.size < io.sentry.config.a_2.n(totalCount)) {
            Text(
                stringResource(R.string.podcast_more),
                Modifier.clickable {
                    io.sentry.config.a_2.v(io.sentry.config.a_2.n(page) + 1, loading, items, page, totalPages, chat, scope,
                        totalCount, viewModel, cacheKey, visibleCount)
                }.padding(8.dp),
            )
        }
    }
}

/** One podcast of a list (a_2.q): its title and host; a tap goes to onClick. */
@Composable
fun PodcastRow(podcast: PodcastItem, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp)) {
        Text(podcast.title ?: "")
        podcast.host?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/** A podcast's content (a_2.o), as a list row shows a podcast: its title and host. */
@Composable
fun PodcastContentRow(content: PodcastContent) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(content.title)
        content.host?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/**
 * A podcast answer's episodes (the chat's podcastInfo url, kept in MainViewModel's episode cache):
 * EpisodeListLoader restores them from the cache or loads page 1, "more" the next page (StateHelpers);
 * a tap on a title opens its detail (a_2.s), where it plays from its stored pause time or from
 * a section's start. In a chat (host, the row's fragment) the episode goes to the chat screen, as it
 * goes to the wake word sheet in its own: it plays there and connects the media session.
 */
@Composable
fun PodcastEpisodesContent(
    chat: Chat,
    viewModel: MainViewModel,
    savedMusicViewModel: SavedMusicViewModel,
    playerViewModel: MusicPlayerViewModel,
    expanded: Boolean,
    host: Any?,
) {
    val chatId = chat.id ?: ""
    val url = chat.podcastInfo?.url ?: chat.podcast?.url
    val cacheKey = episodeListCacheKey(chatId, url)
    val episodesState = remember(cacheKey) { mutableStateOf<List<EpisodeDetail>>(emptyList()) }
    val episodes by episodesState
    val totalCount = remember(cacheKey) { mutableStateOf(0) }
    val totalPages = remember(cacheKey) { mutableStateOf(1) }
    val page = remember(cacheKey) { mutableStateOf(1) }
    val shownPages = remember(cacheKey) { mutableStateOf(0) }
    val sections = remember(cacheKey) { mutableStateOf<List<SectionList>>(emptyList()) }
    val loading = remember(cacheKey) { mutableStateOf(false) }
    val composeScope = rememberCoroutineScope()
    val scope = remember(composeScope) { CoroutineScope2.of(composeScope) as CoroutineScope2 }
    // The episode list plays nothing by itself: EpisodeListCollector's auto-play callbacks stay unused.
    val onSection = remember { object : app.core.SuspendFunction2 { override fun invoke(episode: Any?, all: Any?): Any = Unit } }
    val onRelatedSection = remember {
        object : app.core.SuspendFunction3 { override fun invoke(episode: Any?, section: Any?, all: Any?): Any = Unit }
    }
    LaunchedEffect(cacheKey) {
        // Listening before the load starts, so the chat's cache updates are not missed: they refill the
        // list, the totals and the page.
        launch(start = CoroutineStart.UNDISPATCHED) {
            MediaCacheCollector(viewModel, chatId, cacheKey, url ?: "", episodesState, totalCount as MutableState<Any?>,
                totalPages as MutableState<Any?>, page as MutableState<Any?>, shownPages as MutableState<Any?>).collect()
        }
        EpisodeListLoader(viewModel, cacheKey, url, episodesState, totalCount, totalPages, page, shownPages, chat, scope, false,
            onRelatedSection, onSection, sections, loading, null).invoke(CoroutineScope2.of(this), null)
    }
    val currentId by playerViewModel.currentMediaId.collectAsState()
    val pauseTime by playerViewModel.pauseTime.collectAsState()
    val progress by playerViewModel.playbackProgress.collectAsState()
    var openId by remember(cacheKey) { mutableStateOf<Int?>(null) }
    var summaryOpen by remember(cacheKey) { mutableStateOf(expanded) }
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        val title = chat.podcastInfo?.content?.title ?: chat.podcastInfo?.text
        if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
        for (episode in episodes) {
            key(episode.id) {
                Text(
                    episode.title,
                    Modifier.fillMaxWidth().clickable {
                        openId = if (openId == episode.id) null else episode.id
                        summaryOpen = expanded
                    }.padding(vertical = 6.dp),
                    fontWeight = if (currentId == episode.id.toString()) FontWeight.Bold else FontWeight.Normal,
                )
                if (openId == episode.id) {
                    val current = currentId == episode.id.toString()
                    val play = { section: SectionList? ->
                        when {
                            host is ChatFragment && section != null -> host.onEpisodeSegmentSelected(episode, section, episodes)
                            host is ChatFragment -> host.onEpisodeSelected(episode, episodes)
                            host is WakeWordBottomSheetFragment && section != null -> host.onEpisodeSegmentSelected(episode, section, episodes)
                            host is WakeWordBottomSheetFragment -> host.onEpisodeSelected(episode, episodes)
                            else -> playerViewModel.playEpisode(episode, ArrayList(episodes.map { it.toMusicTrack() }), episodes,
                                (section?.start ?: episode.pausedTime ?: 0f).toDouble())
                        }
                    }
                    io.sentry.config.a_2.s(
                        episode, episode.sections.orEmpty(), summaryOpen, { summaryOpen = !summaryOpen; Unit }, current, current,
                        if (current) pauseTime else null, progress?.let { ValuePair(it.first, it.second) }, episode.isFavorite,
                        { section: Any? -> play(section as SectionList) },
                        {
                            if (current && PlayerHolder.player?.isPlaying == true) playerViewModel.pause()
                            else play(null)
                        },
                        currentComposer, 0, 0,
                    )
                }
            }
        }
        // "More": the next page, merged after the shown episodes by EpisodeTracksLoader's collector.
        if (url != null && !loading.value && episodes.size < totalCount.value) {
            Text(
                stringResource(R.string.podcast_more),
                Modifier.clickable {
                    io.sentry.config.StateHelpers.fetchEpisodesPage(page.value + 1, scope, onSection, onRelatedSection, sections,
                        episodesState, page, totalPages, totalCount, shownPages, loading, chat, viewModel, cacheKey, false)
                }.padding(8.dp),
            )
        }
    }
}

/**
 * An episode's detail under its title: the host, a play (or pause) button, and the summary button,
 * which opens the summary and the episode's sections (sections, SectionListAnimatedContent).
 */
@Composable
fun EpisodeDetailBody(
    episode: EpisodeDetail,
    expanded: Boolean,
    active: Boolean,
    onToggle: () -> Any?,
    onPlay: () -> Any?,
    sections: Function3<AnimatedVisibilityScope, Composer, Int, Any?>,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        episode.host?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            val playing = active && PlayerHolder.player?.isPlaying == true
            Text(
                stringResource(if (playing) R.string.podcast_pause else R.string.podcast_play),
                Modifier.clickable { onPlay() }.padding(8.dp),
            )
            Text(stringResource(R.string.podcast_summary), Modifier.clickable { onToggle() }.padding(8.dp))
        }
        AnimatedVisibility(visible = expanded) {
            Column {
                episode.summary?.let { Text(it, Modifier.padding(vertical = 4.dp)) }
                sections.invoke(this@AnimatedVisibility, currentComposer, 0)
            }
        }
    }
}

/** One section of an episode: its number, title and start; the playing one bold on a highlight. */
@Composable
fun SectionRowBody(number: Int, section: SectionList, highlighted: Boolean, selected: Boolean, onClick: () -> Any?) {
    val background = if (highlighted || selected) colorResource(R.color.light_gray_50) else androidx.compose.ui.graphics.Color.Transparent
    val start = section.start.toInt()
    Row(Modifier.fillMaxWidth().background(background).clickable { onClick() }.padding(6.dp)) {
        Text(
            "$number. ${section.title} (${start / 60}:${(start % 60).toString().padStart(2, '0')})",
            fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
        )
    }
}
