/*
 * Runs the notifications feature end to end against the media server's fake profiles backend. A
 * push that MyFirebaseMessagingService handles posts a system notification, and its content intent
 * opens MainActivity on NotificationFragment. Tapping that list's row opens the detail, which
 * reports the promotion as seen to the server. The paging cases add promotions on the server,
 * scroll the RecyclerView to its end, and check that the adapter ends up holding each promotion
 * exactly once, by id, with ProfileSettingsViewModel's hasMore, isLoading and contacts steering
 * the loop. The last case checks that a new messaging token reaches the server under the signed-in
 * phone.
 */
package app.core

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.promotion.PromotionItem
import com.ixnevia.zigap.service.MyFirebaseMessagingService
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.notification.NotificationDetailFragment
import com.ixnevia.zigap.ui.notification.NotificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes and the notifications list: a promotion pushed, listed, opened and marked seen; the list's pages; the device's token. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    /**
     * This is a getter, so every use reads the profiles of MediaServer.server as it is at that
     * moment.
     */
    private val profiles get() = MediaServer.server.profiles

    /** The push service as Firebase messaging starts it, with its members injected. */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** The list as the top bar's notifications entry opens it. */
    private fun openList(main: MainActivity): NotificationFragment {
        // The pending transactions are run so that the list is already in the container before the
        // cast below, which throws if any other fragment is there.
        main.findViewById<android.view.View>(R.id.btn_notifications).performClick()
        main.supportFragmentManager.executePendingTransactions()
        return main.supportFragmentManager.findFragmentById(R.id.container_fragment) as NotificationFragment
    }

    /**
     * The recycler is looked up on every call; requireView throws if the list has no view at that
     * moment.
     */
    private fun recycler(list: NotificationFragment) = list.requireView().findViewById<RecyclerView>(R.id.promotion_recycler)

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aPushedPromotionIsListedAndOpensItsDetailWhichMarksItSeen() {
        val phone = "09120000051"
        AppPreferences.putString("TOKEN", MediaServer.signIn(phone))
        // promote adds the promotion on the server and returns its title and body, which build the
        // pushed message below.
        val push = profiles.promote("تخفیف", "اشتراک ماهانه **نیم‌بها** شد")
        val service = service()
        // The title and body go in twice, under the gcm.n.* notification keys and as plain data
        // keys, so the case holds no matter which of the two the service reads.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", push["title"])
            putString("gcm.n.body", push["body"])
            putString("title", push["title"])
            putString("body", push["body"])
        }))
        // The shadow NotificationManager returns the notification that was posted with id 0.
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("تخفیف", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // Tapping the push opens the app on the notifications list.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        // The intent's fragment transaction is queued; running it now puts NotificationFragment
        // into the container before the cast.
        main.supportFragmentManager.executePendingTransactions()
        val list = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as NotificationFragment
        // The row, once the list has laid it out (a frame after the adapter has it).
        MediaServer.await { recycler(list).findViewHolderForAdapterPosition(0) != null }
        val row = recycler(list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("تخفیف", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // A freshly pushed promotion has not been seen yet, so its row's seen mark stays hidden.
        assertFalse(row.findViewById<android.view.View>(R.id.iv_seen).isShown)

        row.performClick()
        main.supportFragmentManager.executePendingTransactions()
        val detail = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as NotificationDetailFragment
        assertEquals("تخفیف", detail.binding.tvTitle.text.toString())
        // promotions[0] is taken to be the one just pushed, because the server lists its newest
        // promotion first.
        val id = profiles.promotions[0]["id"].asInt
        // Marking the promotion seen reaches the server asynchronously, so the test waits until
        // this phone's seen set holds its id.
        MediaServer.await { profiles.seenPromotions[phone]?.contains(id) == true }
        assertTrue(profiles.seenPromotions[phone]!!.contains(id))
    }

    @Test
    fun theListShowsTenAtATimeAndTheRestOnceScrolledToItsEnd() {
        repeat(12) { profiles.promote("پیشنهاد $it", "متن $it") }
        // total is read after the twelve are added, so it also counts any promotions that earlier
        // cases left on the server.
        val total = profiles.promotions.size
        val list = openList(AccountTest.main(MediaServer.signIn("09120000052")))
        MediaServer.await { recycler(list).adapter?.itemCount == 10 }
        assertEquals(10, recycler(list).adapter!!.itemCount)

        // A newer promotion moves the rest down a place: the next page's first one is already shown, and is dropped.
        profiles.promote("پیشنهاد تازه", "متن")
        // A very large scroll reaches the list's end, and reaching the end asks for the next page.
        recycler(list).scrollBy(0, 100000)
        MediaServer.await { recycler(list).adapter?.itemCount == total }
        assertEquals(total, recycler(list).adapter!!.itemCount)
        // Counting distinct ids proves the repeated promotion was dropped. For example, with total
        // 12, the first page shows old positions 0 to 9. The new promotion shifts everything down
        // by one, so page two (positions 10 to 19) brings old 9, 10 and 11. Old 9 is already
        // shown, leaving 10 + 2 = 12 items, and the new promotion is never fetched.
        assertEquals(total, (recycler(list).adapter as PromotionAdapter).items.map { (it as PromotionItem).id }.toSet().size)
        // After the last short page, hasMore is false, so no further page is asked for.
        assertFalse(ViewModelProvider(list)[ProfileSettingsViewModel::class.java].hasMore)
    }

    @Test
    fun aPageThatRepeatsAShownPromotionStillLetsTheLaterPagesLoad() {
        // The current promotions are copied so that the finally block can remove everything this
        // case adds.
        val earlier = profiles.promotions.toList()
        try {
            repeat(21) { profiles.promote("پیشنهاد $it", "متن $it") }
            val total = profiles.promotions.size
            val list = openList(AccountTest.main(MediaServer.signIn("09120000054")))
            val model = ViewModelProvider(list)[ProfileSettingsViewModel::class.java]
            MediaServer.await { recycler(list).adapter?.itemCount == 10 }

            // A newer promotion moves the rest down a place: the second page brings nine fresh ones, the third the rest.
            profiles.promote("پیشنهاد تازه", "متن")
            // Each round scrolls to the end, then waits until loading has stopped and the adapter
            // shows all of contacts. With total 21, for example: page one holds 10, page two holds
            // 9 fresh ones plus one repeat (19 in all), and page three brings the last 2, giving
            // 21.
            do {
                recycler(list).scrollBy(0, 100000)
                MediaServer.await { !model.isLoading && recycler(list).adapter?.itemCount == model.contacts.size }
            } while (model.hasMore && model.contacts.size < total)
            assertEquals(total, recycler(list).adapter!!.itemCount)
            assertEquals(total, (recycler(list).adapter as PromotionAdapter).items.map { (it as PromotionItem).id }.toSet().size)
        } finally {
            // The other cases' lists stay within two pages.
            profiles.promotions.retainAll(earlier)
        }
    }

    @Test
    fun aNewMessagingTokenGoesToTheServer() {
        val phone = "09120000053"
        val main = AccountTest.main(MediaServer.signIn(phone))
        // The token is only sent once this settings entry is cached, so the case does not depend
        // on how quickly the main screen loads it.
        MediaServer.await { AppState.settingsCache["updateUserFireBaseToken"] != null }
        service().onNewToken("push-token-43")
        MediaServer.await { profiles.messagingTokens[phone] == "push-token-43" }
        assertEquals("push-token-43", profiles.messagingTokens[phone])
        // The main activity is finished here, although the case does not itself go through
        // closeActivities.
        main.finish()
    }
}
