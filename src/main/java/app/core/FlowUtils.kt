package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ixnevia.zigap.model.chat.MusicContent
import com.ixnevia.zigap.model.subscription.SubscriptionItem
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.timeout
import unnamed.ComposableRenderer

/**
 * R8's merged class of kotlinx.coroutines' flow operators, as the app calls them with its suspend
 * lambdas (Function2 of the value and the continuation).
 */
@Suppress("UNCHECKED_CAST")
object FlowUtils {

    /**
     * A subscription as a row: its title and the days it has left. Its restart group is written out so
     * that it restarts through ComposableRenderer kind 7.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun SubscriptionRow(subscription: SubscriptionItem) {
        val composer = currentComposer.startRestartGroup(-1185327660)
        SubscriptionRowBody(subscription)
        composer.endRestartGroup()?.updateScope(ComposableRenderer(0, 7, subscription) as (Composer, Int) -> Unit)
    }

    @Composable
    private fun SubscriptionRowBody(subscription: SubscriptionItem) {
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text(subscription.title ?: "")
            Text(subscription.remainingDaysText ?: "")
        }
    }

    /**
     * An album's header: its cover (the album's one field). Its restart group is written out so that it
     * restarts through ComposableRenderer's last kind.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun AlbumHeader(album: MusicContent) {
        val composer = currentComposer.startRestartGroup(803447151)
        AlbumCover(album)
        composer.endRestartGroup()?.updateScope(ComposableRenderer(0, 19, album) as (Composer, Int) -> Unit)
    }

    @Composable
    private fun AlbumCover(album: MusicContent) {
        AsyncImage(model = album.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth())
    }

    /** Moves a screen's state holder to its next state (CaseContinuation's case 6). */
    fun handleState(holder: StateHolder, state: ConfigState) {
        holder.value = state
    }

    /** Sets a screen's flag state (a loading flag). */
    @JvmStatic
    fun setFlag(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** text with each double quote escaped, to sit inside a quoted script argument. */
    @JvmStatic
    fun escapeQuotes(text: String): String = text.replace("\\", "\\\\").replace("\"", "\\\"")

    /** The int in a screen's state (a page, a visible count). */
    @JvmStatic
    fun getPageValue(state: androidx.compose.runtime.MutableState<*>): Int = (state.value as Number).toInt()

    /** The same for a total count (LoadMoreAction). */
    @JvmStatic
    fun getCountValue(state: androidx.compose.runtime.MutableState<*>): Int = getPageValue(state)

    /**
     * A music chat's track page (LoadMoreAction's kind 2, the track list's "more"), shaped as a_2.v's
     * podcast page: the chat's music URL through loadTracks and ListCacheLoader's track kind. A missing
     * URL only logs.
     */
    @JvmStatic
    fun loadMusic(
        page: Int, loading: androidx.compose.runtime.MutableState<*>, items: androidx.compose.runtime.MutableState<*>,
        currentPage: androidx.compose.runtime.MutableState<*>, totalPages: androidx.compose.runtime.MutableState<*>,
        chat: com.ixnevia.zigap.model.chat.Chat, scope: CoroutineScope2,
        totalCount: androidx.compose.runtime.MutableState<*>, viewModel: com.ixnevia.zigap.ui.main.MainViewModel,
        cacheKey: String, visibleCount: androidx.compose.runtime.MutableState<*>
    ) {
        val url = chat.musicInfo?.url ?: chat.music?.url
        if (url.isNullOrBlank()) {
            io.sentry.android.core.r.c("TrackListScreen", "Cannot load tracks, URL is missing.")
            return
        }
        @Suppress("UNCHECKED_CAST")
        fun spec(state: androidx.compose.runtime.MutableState<*>) = SpacingSpec(state as androidx.compose.runtime.MutableState<Any?>)
        scope.launch {
            loadTracks(viewModel, url, page, cacheKey, spec(loading), spec(items), spec(currentPage), spec(totalPages),
                spec(totalCount), spec(visibleCount))
        }
    }

    /** flowOn: runs the upstream in context. */
    @JvmStatic
    fun flowOn(flow: Flow<*>, context: CoroutineContext): Flow<Any?> = (flow as Flow<Any?>).flowOn(context)

    @JvmStatic
    fun applyContext(flow: Flow<*>, context: CoroutineContext): Flow<Any?> = flowOn(flow, context)

    @JvmStatic
    fun timeoutFlow(flow: Flow<*>, context: CoroutineContext): Flow<Any?> = flowOn(flow, context)

    @JvmStatic
    fun retryFlow(flow: Flow<*>, context: CoroutineContext): Flow<Any?> = flowOn(flow, context)

    /** Fails the flow with a TimeoutCancellationException when no value comes for that many seconds. */
    @OptIn(FlowPreview::class)
    @JvmStatic
    fun timeout(flow: Flow<*>, seconds: Long): Flow<Any?> = (flow as Flow<Any?>).timeout(seconds.seconds)

    @JvmStatic
    fun ensureFlowSafe(flow: Flow<*>): Flow<Any?> = flow as Flow<Any?>

    @JvmStatic
    fun toFlow(source: Any?): Flow<Any?> = source as Flow<Any?>

    /** collect: hands each value to action in turn. */
    @JvmStatic
    suspend fun collectWith(flow: Flow<*>, action: Any?) {
        (flow as Flow<Any?>).collect { callSuspend(action, it) }
    }

    /** collectLatest: a new value cancels action's run on the one before. */
    @JvmStatic
    suspend fun collectWithTransform(flow: Flow<*>, action: Any?) {
        (flow as Flow<Any?>).collectLatest { callSuspend(action, it) }
    }

    /** first { }: the first value that predicate accepts. */
    @JvmStatic
    suspend fun firstMatching(flow: Flow<*>, predicate: Any?): Any? =
        (flow as Flow<Any?>).first { callSuspend(predicate, it) as Boolean }

    /** first(): the first value, or NoSuchElementException when the flow is empty. */
    @JvmStatic
    suspend fun firstOrThrow(flow: Flow<*>): Any? = (flow as Flow<Any?>).first()

    /** Ends the signed-in session held in memory (BaseApp.redirectToLogin, after the preferences). */
    @JvmStatic
    fun clearSession() {
        AppGlobals.isLoggedIn = false
        AppGlobals.userCache.clear()
    }

    /** Kotlin's cast of a map to a mutable one (TypeIntrinsics.asMutableMap). */
    @JvmStatic
    fun ensureMutableMap(map: Any?): MutableMap<Any?, Any?> = kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map)

    /** The JSON naming strategy that renames the elements of [descriptor] (none for an enum). */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @JvmStatic
    fun resolveNaming(json: kotlinx.serialization.json.Json, descriptor: kotlinx.serialization.descriptors.SerialDescriptor): kotlinx.serialization.json.JsonNamingStrategy? =
        if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) null else json.configuration.namingStrategy

    /** Adds [name] as another JSON name of element [index]; a name that two elements share is refused. */
    @JvmStatic
    fun putAlias(map: MutableMap<Any?, Any?>, descriptor: kotlinx.serialization.descriptors.SerialDescriptor, name: String, index: Int) {
        val what = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) "enum value" else "property"
        if (map.containsKey(name)) {
            throw kotlinx.serialization.SerializationException("The suggested name '$name' for $what ${descriptor.getElementName(index)} " +
                "is already one of the names for $what ${descriptor.getElementName(map.getValue(name) as Int)} in $descriptor")
        }
        map[name] = index
    }
}
