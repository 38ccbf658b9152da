package app.core

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/*
 * R8's names of Compose runtime and media3 members that the chat rows' Compose holders (ChatStateHolder,
 * ChatViewHolder) call: snapshot states under a structural-equality policy, and the composable
 * lambda that their ComposeView shows.
 */

/** Compose's structural-equality policy, as a type of its own (`pm0.r`). */
class pm0 private constructor() : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b

    companion object {
        @JvmField val r = pm0()
    }
}

/** mutableStateOf(value, policy). */
object On2 {
    @JvmStatic fun Z(value: Any?, policy: SnapshotMutationPolicy<Any?>): StateRef = LazyFactory.createState(value, policy)
}

/** mutableStateOf(value, policy), under ChatViewHolder's name. */
object AnimationBuilder2 {
    @JvmStatic fun stateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): StateRef = LazyFactory.createState(value, policy)
}

object StatePolicy {
    @JvmField val INSTANCE: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** A composable lambda (key, tracked, block), as ComposableAction. */
class TG(key: Int, tracked: Boolean, block: Any?) : ComposableAction(key, tracked, block)

/** media3's media source of an item (the video row's clip), made by its default factory. */
object RequestParams {
    @JvmStatic fun fromItem(item: androidx.media3.common.MediaItem): androidx.media3.exoplayer.source.MediaSource =
        androidx.media3.exoplayer.source.DefaultMediaSourceFactory(AppState.getAppContext()).createMediaSource(item)
}

/** The order of an answer's voice parts (kotlin's compareBy { it.order }), under the rows' R8 names for it. */
open class ItemComparator(private val kind: Int) : Comparator<com.ixnevia.zigap.model.chat.ChatVoiceItem> {
    override fun compare(a: com.ixnevia.zigap.model.chat.ChatVoiceItem, b: com.ixnevia.zigap.model.chat.ChatVoiceItem): Int =
        compareValues(a.order, b.order)
}

class KeyedComparator(kind: Int) : ItemComparator(kind)

/** The app's music player (PlayerHolder), as the rows pause and resume it around an answer's voice. */
object BackgroundAudio {
    @JvmStatic fun isPlaying(): Boolean = PlayerHolder.isPlaying()
    @JvmStatic fun pause() = PlayerHolder.pausePlayback()
    @JvmStatic fun resume() = PlayerHolder.resumePlayback()
}

/** A promoted video answer opens its video in the app that plays it. */
object VideoLauncher {
    @JvmStatic fun open(activity: android.app.Activity, url: String?) = activity.openLink(url)
}
