/*
 * Checks that a chat row of type Promotion with sub-type 6 starts listening on AudioStateHolder's
 * audio channel once bound, and shows the Audio state sent for its chat id. The row is added
 * straight to ChatFragment's adapter. The list is then laid out at a fixed size so the row gets a
 * holder. An Audio is sent from an IO coroutine, and the holder's duration, position, seek bar and
 * layout visibility must then match it.
 */
package com.ixnevia.zigap.ui.main

import android.os.Looper
import android.view.View
import app.core.AudioStateHolder
import app.core.ChatItemViewHolder
import app.core.MediaServer
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.music.Audio
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** A promotion's audio row on the chat screen, as MainActivity opens it, shows the audio bus's states of its chat (ChatPersistenceJob). */
@RunWith(RobolectricTestRunner::class)
class MediaRowAudioTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
        }
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun theAudioRowShowsTheBusStateOfItsChat() {
        MainActivityStartTest.logIn("09120000731")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val chat = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        val row = Chat(id = "promo-aod-1", isAssistant = true, finished = true, responseType = "Promotion", messageSubType = 6, text = "پادکست")
        // The channel's subscriber count before the row is bound is the baseline; a rise above it
        // shows the row's holder is listening, so the send below is not missed.
        fun listeners() = AudioStateHolder.audioChannel.subscriptionCount.value as Int
        val listening = listeners()
        chat.chatAdapter.chats.add(row)
        chat.chatAdapter.notifyDataSetChanged()
        val list = chat.binding.chatRecyclerView
        // Exact 1080 by 4000 specs give the list room to bind the new row, which sits at the end
        // of the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
        val holder = list.findViewHolderForAdapterPosition(chat.chatAdapter.chats.indexOf(row)) as ChatItemViewHolder
        MainActivityStartTest.waitFor { listeners() > listening }

        // Sent from an IO coroutine so a suspending send does not hold the test thread, which
        // keeps draining the looper inside waitFor.
        fun send(audio: Audio) = CoroutineScope(Dispatchers.IO).launch { AudioStateHolder.audioChannel.send(audio) }
        send(Audio(chatId = "promo-aod-1", isPlaying = true, duration = "3:20", currentPosition = "0:05", seekBarMax = 200, seekBarProgress = 5))
        MainActivityStartTest.waitFor { holder.binding.totalDuration.text.toString() == "3:20" }
        assertEquals("3:20", holder.binding.totalDuration.text.toString())
        assertEquals("0:05", holder.binding.currentPosition.text.toString())
        assertEquals(5, holder.binding.seekBar.progress)
        assertTrue(holder.binding.aodLay.visibility == View.VISIBLE)
    }
}
