/*
 * Handles a click on a chat item, with the action chosen by the actionType given at construction:
 * 0 opens the chat's primary link, 1 its secondary link, 2 its video, and any other value toggles
 * voice playback. Links with the in-app prefix are saved to the deep link store and then handed to
 * the host MainActivity. Other links are passed on with the holder's context. Voice playback uses
 * the adapter's pausedPlayer and pausedBackgroundAudio flags to record which audio it paused, so
 * that audio can be resumed when a voice stops or cannot start.
 */
package app.core

import android.net.Uri
import android.view.View
import android.widget.Toast
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatVoiceItem
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment

class ChatLinkClickListener : View.OnClickListener {

    val actionType: Int
    val holder: ChatItemViewHolder
    val chat: Chat

    constructor(holder: ChatItemViewHolder, chat: Chat, actionType: Int) {
        this.actionType = actionType
        this.holder = holder
        this.chat = chat
    }

    /**
     * The two constructors differ only in parameter order and set the same three fields.
     */
    constructor(chat: Chat, holder: ChatItemViewHolder, actionType: Int) {
        this.actionType = actionType
        this.chat = chat
        this.holder = holder
    }

    override fun onClick(view: View) {
        val chat = this.chat
        val holder = this.holder

        when (actionType) {
            0 -> {
                val context = holder.context
                val primaryLink = chat.primaryLink
                // A null primary link makes the click do nothing.
                if (primaryLink != null) {
                    try {
                        // The prefix check is case-sensitive. Only links with the in-app prefix go
                        // through the deep link store, and every other link is opened externally.
                        if (primaryLink.startsWith("sampleapp://app", false)) {
                            val uri = Uri.parse(primaryLink)
                            // The URI is saved before checkDeepLink is called. If the host
                            // activity is not a MainActivity, the cast throws and the catch below
                            // shows the invalid-link message.
                            DeepLinkStore.save(uri)
                            (holder.baseAdapter.hostFragment().requireActivity() as MainActivity).checkDeepLink()
                        } else {
                            io.sentry.config.a_2.o0(context, primaryLink)
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing or opening shows an invalid-link toast. It
                        // prefers the translation cached under invalid_link and falls back to the
                        // bundled string resource when none is cached.
                        val cachedText = (AppGlobals.translations["invalid_link"] as Language?)?.value
                        if (cachedText != null) {
                            ToastHelper.show(context, cachedText)
                        } else {
                            ToastHelper.show(context, context.getString(R.string.invalid_link))
                        }
                    }
                }
            }

            1 -> {
                val context = holder.context
                // Same handling as action 0, applied to the secondary link.
                val secondaryLink = chat.secondaryLink
                if (secondaryLink != null) {
                    try {
                        if (secondaryLink.startsWith("sampleapp://app", false)) {
                            val uri = Uri.parse(secondaryLink)
                            DeepLinkStore.save(uri)
                            (holder.baseAdapter.hostFragment().requireActivity() as MainActivity).checkDeepLink()
                        } else {
                            io.sentry.config.a_2.o0(context, secondaryLink)
                        }
                    } catch (e: Exception) {
                        val cachedText = (AppGlobals.translations["invalid_link"] as Language?)?.value
                        if (cachedText != null) {
                            ToastHelper.show(context, cachedText)
                        } else {
                            ToastHelper.show(context, context.getString(R.string.invalid_link))
                        }
                    }
                }
            }

            2 -> {
                // The copy action bar is closed only when the host fragment is a ChatFragment. The
                // video opens from the host activity either way.
                val chatFragment = holder.baseAdapter.hostFragment() as? ChatFragment
                chatFragment?.closeCopyActionbar()
                val hostActivity = holder.baseAdapter.hostFragment().requireActivity()
                VideoLauncher.open(hostActivity, chat.videoUrl)
            }

            else -> {
                val playerViewModel = holder.playerViewModel
                val baseAdapter = holder.baseAdapter

                // A click while a voice plays stops it and clears the adapter's playing state. It
                // then redraws the item at the old playing position, resumes only the audio this
                // adapter had paused, and resets both flags.
                if (VoicePlayer.playing) {
                    VoicePlayer.release()
                    baseAdapter.clearPlayingState()
                    baseAdapter.refreshItem(baseAdapter.playingPosition)
                    if (baseAdapter.pausedPlayer) playerViewModel.resume()
                    if (baseAdapter.pausedBackgroundAudio) BackgroundAudio.resume()
                    baseAdapter.pausedPlayer = false
                    baseAdapter.pausedBackgroundAudio = false
                } else {
                    // Before a new voice starts, the music player and background audio are paused.
                    // The adapter records which ones it paused so they can be restored later.
                    if (playerViewModel.state.isPlaying.value as Boolean) {
                        playerViewModel.pause()
                        baseAdapter.pausedPlayer = true
                    }
                    if (BackgroundAudio.isPlaying()) {
                        BackgroundAudio.pause()
                        baseAdapter.pausedBackgroundAudio = true
                    }

                    // A chat with a non-empty voices list plays from that list. Otherwise the
                    // chat's single voice link is used.
                    val chatVoices = chat.voices
                    if (!chatVoices.isNullOrEmpty()) {
                        // Every voice item needs a link before any of them is played.
                        for (voiceItem in chatVoices) {
                            val link = voiceItem.link
                            // A single missing or empty link cancels playback of the whole set.
                            // Audio paused above is resumed.
                            if (link == null || link.length == 0) {
                                Toast.makeText(
                                    holder.context,
                                    "\u0628\u0631\u062e\u06cc \u0627\u0632 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u0635\u0648\u062a\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u0646\u062f",
                                    0
                                ).show()
                                if (baseAdapter.pausedPlayer) playerViewModel.resume()
                                if (baseAdapter.pausedBackgroundAudio) BackgroundAudio.resume()
                                baseAdapter.pausedPlayer = false
                                baseAdapter.pausedBackgroundAudio = false
                                return
                            }
                        }
                        val sortedVoices = chatVoices.sortedWith(ItemComparator(14))
                        if (sortedVoices.isNotEmpty()) {
                            io.sentry.android.core.r.c("5959", sortedVoices.toString())
                            val firstVoice = sortedVoices.first()

                            // If the first item after sorting does not have order 1, nothing is
                            // played and the fallback below resumes the paused audio.
                            if (firstVoice.order == 1) {
                                // Only the run of consecutive orders starting at 1 is played.
                                val consecutiveVoices = ArrayList<ChatVoiceItem>()
                                var expectedOrder = 1
                                // Example: if the sorted orders are 1, 2, 4, then 1 and 2 are
                                // collected and the loop stops at 4, so two voices reach the
                                // adapter.
                                for (voice in sortedVoices) {
                                    if (voice.order == expectedOrder) {
                                        consecutiveVoices.add(voice)
                                        expectedOrder++
                                    } else {
                                        break
                                    }
                                }
                                // Returning here keeps the other audio paused while the voices
                                // play.
                                baseAdapter.playVoices(holder.position(), consecutiveVoices)
                                return
                            }
                        }
                        // Nothing plays, so the audio paused above is resumed.
                        if (baseAdapter.pausedPlayer) playerViewModel.resume()
                        if (baseAdapter.pausedBackgroundAudio) BackgroundAudio.resume()
                        baseAdapter.pausedPlayer = false
                        baseAdapter.pausedBackgroundAudio = false
                    } else {
                        val uVoiceLink = chat.voice
                        // Returns without playing when the single voice link is null or empty.
                        if (uVoiceLink == null || uVoiceLink.length <= 0) {
                            return
                        }

                        // If either player still reports playing, all playback is stopped and the
                        // previous playing item is redrawn. Otherwise the single voice starts at
                        // this holder's position.
                        if (VoicePlayer.playing || playerViewModel.state.isPlaying.value as Boolean) {
                            VoicePlayer.release()
                            playerViewModel.pause()
                            baseAdapter.refreshItem(baseAdapter.playingPosition)
                        } else {
                            baseAdapter.playVoice(holder.position(), uVoiceLink)
                        }
                    }
                }
            }
        }
    }
}
