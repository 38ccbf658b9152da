package com.ixnevia.zigap.ui.main

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ChatViewHolder2
import app.core.MediaServer
import com.github.abdularis.civ.AvatarImageView
import com.google.gson.JsonParser
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.chat.ChatFragment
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

/** A contact named in the chat is answered with its numbers, each row with the contact's avatar; a tapped one is dialled. */
@RunWith(RobolectricTestRunner::class)
class ChatContactAnswerTest {
    /**
     * The server starts once for the whole class and is stored on MainActivityStartTest.server,
     * which the test then seeds with contacts.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
        }
    }

    /**
     * findViewHolderForAdapterPosition returns only holders that have been laid out, so the list
     * is measured and laid out at a fixed 1080 by 4000 size. Idling the main looper then runs any
     * work posted during layout.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aContactNamedInTheChatIsListedWithItsAvatarAndATappedNumberIsDialled() {
        val phone = "09121110071"
        // Contacts are keyed by the signed-in user's phone; this one has a single number, so it
        // yields exactly one row at position 0.
        MainActivityStartTest.server.profiles.contacts[phone] = mutableListOf(JsonParser.parseString(
            """{"id":5,"firstName":"Sara","lastName":"Karimi","contactPhoneNumbers":[{"phoneNumber":"09121112233","type":2}]}""").asJsonObject)
        MainActivityStartTest.logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets the fragment transaction finish, so the "Chat" tag lookup and its cast
        // succeed.
        shadowOf(Looper.getMainLooper()).idle()
        val chat = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment

        chat.binding.chatInput.setText("به Sara زنگ بزن")
        chat.binding.sendButton.performClick()
        // Requiring finished skips partial streamed chunks of the Contact answer.
        fun answer() = chat.chatAdapter.chats.lastOrNull { it.responseType == "Contact" && it.finished }
        MainActivityStartTest.waitFor { answer() != null }
        layOut(chat.binding.chatRecyclerView)
        val row = chat.binding.chatRecyclerView.findViewHolderForAdapterPosition(chat.chatAdapter.chats.indexOf(answer()!!)) as ChatViewHolder2
        assertTrue("copy and ask-again show", shownColours(row.binding.thumbnail).isNotEmpty() && shownColours(row.binding.actionButton).isNotEmpty())
        // The nested number list needs its own layout pass before its first holder exists.
        layOut(row.binding.list)
        val item = row.binding.list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sara Karimi", item.findViewById<TextView>(R.id.title).text.toString())
        val avatar = item.findViewById<AvatarImageView>(R.id.image)
        assertEquals(View.VISIBLE, avatar.visibility)
        assertEquals("Sara Karimi", avatar.text)
        assertEquals("09121112233", item.findViewById<TextView>(R.id.txt_number_contact).text.toString())

        // CALL_PHONE is granted before the tap, and nextStartedActivity returns the intent that
        // the tap started.
        shadowOf(main.application).grantPermissions(Manifest.permission.CALL_PHONE)
        item.performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:09121112233", dial.data.toString())
    }
}
