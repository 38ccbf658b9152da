package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixnevia.zigap.model.chat.Chat

/**
 * A list of past messages, newest first: the row after a message is the one before it in
 * [chats], which is how an answer's last chunk is told apart.
 */
abstract class HistoryChatAdapter(
    @JvmField val chats: ArrayList<Chat>, fragment: Fragment, activity: FragmentActivity, playerViewModel: MusicPlayerViewModel
) : VoicePlaybackAdapter(chats, fragment, activity, playerViewModel)
