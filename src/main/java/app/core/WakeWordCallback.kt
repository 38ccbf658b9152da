/*
 * Routes a two-argument adapter callback to the WakeWordBottomSheetFragment, choosing the action
 * by mode. Mode 0 regenerates a chat, mode 1 selects a music track with its full list, and any
 * other mode selects a podcast episode with its list. Nothing is called when the adapter's
 * fragment is not that sheet.
 */
package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlin.jvm.internal.Lambda

class WakeWordCallback(
    val adapter : ChatAdapter,
    val mode : Int
) : Lambda<Unit>(2), Function2<Any?,Any?,Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // The second argument is unused but must still be a Number, or the cast throws.
                val chat=(p1 as Chat);(p2 as Number).toInt();(adapter.getChatFragment() as? WakeWordBottomSheetFragment)?.onRegenerateAction(
                    chat
                )
            }
            
            1 -> {
                val track=(p1 as MusicTrack);val fullList=(p2 as List<MusicTrack>);(adapter.getChatFragment() as? WakeWordBottomSheetFragment)?.onTrackSelected(
                    track,
                    fullList
                )
            }
            
            else -> {
                // The casts are unchecked, so a wrong argument type for the mode fails here with a
                // ClassCastException.
                val episode=(p1 as EpisodeDetail);val fullList=(p2 as List<EpisodeDetail>);(adapter.getChatFragment() as? WakeWordBottomSheetFragment)?.onEpisodeSelected(
                    episode,
                    fullList
                )
            }
        }
    }
}
