/*
 * Opens the profile hub the way a user does, by tapping the drawer's name on MainActivity, then
 * follows its rows into My lists, contacts, support and payment. Each test checks what the server
 * records and which fragment ends up in the main container. openHub is also called from
 * ProfileSettingsTest and relies on start having installed the key store and started the server.
 * Compose screens are read through their semantics trees: nodes pumps the main looper and collects
 * the nodes, and click retries on that tree until a clickable node with the given text appears.
 */
package app.core

import android.Manifest
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.contacts.ContactFragment
import com.ixnevia.zigap.ui.contacts.ContactListFragment
import com.ixnevia.zigap.ui.login.profile.MyListsFragment
import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.payment.order.OrderFragment
import com.ixnevia.zigap.ui.payment.order.PurchaseInfo
import com.ixnevia.zigap.ui.payment.payment.PaymentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile hub as the drawer opens it, and the screens its rows open, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileHubTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            standin.AndroidKeyStore.install() // the device's key store, which the hub's ShaparakKeyStore opens
            MediaServer.start()
        }

        /** The signed-in user's main screen with the hub opened from the drawer's name, once the hub has the profile. */
        @JvmStatic
        fun openHub(phone: String, name: String? = null): Pair<MainActivity, ProfileFragment> {
            // The token goes into preferences before the activity is built, so MainActivity starts
            // signed in.
            AppPreferences.putString("TOKEN", MediaServer.signIn(phone))
            // Setting the name on the server's user before launch makes the profile the hub loads
            // carry it; null leaves it empty.
            MediaServer.server.accounts.user(phone).fullName = name
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<View>(R.id.profile_name).performClick()
            // Idling the main looper runs the transaction the click queued, so the hub can then be
            // found by its class-name tag.
            shadowOf(Looper.getMainLooper()).idle()
            val hub = main.supportFragmentManager.findFragmentByTag(ProfileFragment::class.java.name) as ProfileFragment
            // hub.profile is filled from the server, so the pair is returned only once it is
            // non-null.
            MediaServer.await { hub.profile != null }
            return main to hub
        }
    }

    private fun nodes(screen: Fragment?): List<SemanticsNode> {
        MediaServer.kickCompose()
        // Compose is nudged and the looper runs 20 ms of virtual time, so pending recompositions
        // settle before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // A screen not yet added or without a view yields an empty list, which click treats as not
        // shown yet.
        val host = screen?.view as ViewGroup? ?: return emptyList()
        // The fragment's view is either the Compose root itself or a group whose first child is.
        // The true argument reads the merged tree, so a node's text includes its merged children.
        return ((host as? ViewRootForTest ?: host.getChildAt(0) as ViewRootForTest)).semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * Joins all of a node's text parts; a node without text gives an empty string, which fails the
     * containment test in click.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    /** Clicks the first clickable node whose text has the given part, once it shows. */
    private fun click(screen: () -> Fragment?, part: String) {
        // Up to 500 tries, each sleeping 20 ms, so about 10 seconds of real waiting before giving
        // up.
        repeat(500) {
            nodes(screen()).firstOrNull { part in it.text() && it.config.getOrNull(SemanticsActions.OnClick) != null }
                ?.let { it.config[SemanticsActions.OnClick].action!!(); return }
            Thread.sleep(20)
        }
        // The failure message lists every text the screen showed, to see what was there instead.
        throw AssertionError("not shown: $part in " + nodes(screen()).map { it.text() })
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun theDrawerOpensTheHubWhichShowsTheUserAndItsMyListsRow() {
        val phone = "09120000031"
        // One contact with id 1 makes both the hub's adapter and My lists' count expect 1.
        MediaServer.server.profiles.contacts[phone] = mutableListOf(com.google.gson.JsonObject().apply { addProperty("id", 1) })
        val (main, hub) = openHub(phone, "Sara")
        MediaServer.await { hub.adapter.itemCount == 1 } // the hub pages the user's contacts into its adapter
        assertEquals(1, hub.adapter.itemCount)
        MediaServer.await { hub.binding.fullNameView.text.toString() == "Sara" }
        assertEquals("Sara", hub.binding.fullNameView.text.toString())
        assertTrue(hub.binding.phoneView.text.toString().endsWith("9120000031"))
        assertEquals("Profile", main.currentScreen)

        hub.binding.myListsView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper runs the transaction, My lists replaces the hub in the container.
        val myLists = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as MyListsFragment
        // The contacts row shows how many the server holds and, with some there, opens their list.
        MediaServer.await { myLists.binding.tvContactsCount.text.toString() == "1" }
        assertEquals("1", myLists.binding.tvContactsCount.text.toString())
        myLists.binding.btnContacts.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fragment) is ContactListFragment)
    }

    @Test
    fun theSupportRowOffersTheMessengerAndACallAndItsBackShowsTheHub() {
        val (main, hub) = openHub("09120000034")
        hub.binding.supportView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as SupportFragment
        host.requireView().findViewById<View>(R.id.btn_bale_message).performClick()
        // nextStartedActivity hands out each started intent in turn: first ACTION_VIEW from the
        // messenger button, then ACTION_DIAL from the call button.
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        host.requireView().findViewById<View>(R.id.btn_direct_call).performClick()
        assertEquals(android.content.Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)

        host.requireView().findViewById<View>(R.id.btn_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back inside the support host must make the hub the primary fragment of its child
        // manager.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ProfileFragment)
    }

    @Test
    fun thePaymentRowListsThePlansAndABoughtDurationsOrderAnswersUnpaid() {
        val (main, hub) = openHub("09120000032")
        hub.binding.paymentContainer.performClick()
        // Looked up by tag on every call, because click retries until the plans screen exists.
        val plans = { main.supportFragmentManager.findFragmentByTag(PaymentFragment::class.java.name) }
        click(plans, "حرفه‌ای") // the plan shows its durations
        click(plans, "90 روز")
        val order = { main.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.name) }
        // The second pick must open the order screen, whose tree shows the product id p2-90.
        MediaServer.await { nodes(order()).any { it.text() == "p2-90" } }
        assertTrue(nodes(order()).any { it.text() == "p2-90" })

        // A purchase with the chosen method is verified at the server, whose billing answers unpaid.
        click(order, "درگاه بانکی")
        (order() as OrderFragment).bindFlow(PurchaseInfo("p2-90", "purchase-token"))
        // bindFlow gets a PurchaseInfo for p2-90 directly; the server's answer to that token must
        // lead to a result screen showing the payment_failed string.
        val result = { main.supportFragmentManager.findFragmentByTag(PaymentResultFragment::class.java.name) }
        MediaServer.await { result() != null }
        assertEquals(main.getString(R.string.payment_failed), result()!!.requireView().findViewById<TextView>(R.id.txt_result).text.toString())
    }

    @Test
    fun myListsContactsRowAsksForThePhonesContactsSendsThemAndListsThem() {
        // The contacts provider is registered before the activity starts.
        Robolectric.buildContentProvider(ContactsTest.Phones::class.java).create(ContactsContract.AUTHORITY).get()
        val phone = "09120000033"
        val (main, hub) = openHub(phone)
        hub.binding.myListsView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No contacts allowed and none on the server: the contacts' first screen asks for them.
        main.findViewById<View>(R.id.btn_contacts).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val first = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as ContactFragment
        // Granted before the tap, and the screen's second child view is the one tapped.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        ((first.requireView() as ViewGroup).getChildAt(1)).performClick()
        MediaServer.await { main.supportFragmentManager.findFragmentById(R.id.container_fragment) is ContactListFragment }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fragment) is ContactListFragment)
        // The server must hold 51 contacts for this phone once the list shows.
        assertEquals(51, MediaServer.server.profiles.contacts[phone]!!.size)

        // Backing out (the list's back, the system back, My lists' back, the system back) leaves only the chat.
        main.findViewById<View>(R.id.btn_back_listContacts).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        (main.supportFragmentManager.findFragmentById(R.id.container_fragment) as MyListsFragment).binding.btnBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The filter keeps only fragments placed in the main container, so any other fragments the
        // manager holds don't count.
        assertEquals(listOf(ChatFragment::class.java), main.supportFragmentManager.fragments.filter { it.id == R.id.container_fragment }.map { it.javaClass })
    }
}
