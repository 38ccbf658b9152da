/*
 * Drives the payment screens inside the real MainActivity, signed in through MediaServer, and
 * checks what the user would see. That covers the order screen's Compose semantics nodes, the
 * top-up dialog and receipt views, and the intents started toward the bank gateway or the share
 * sheet. nodes(), await() and clickText() read the Compose tree in the fragment tagged with
 * OrderFragment's class name, moving the main looper on one frame per poll. gatewayOpened() polls
 * the activities the main screen starts. chargeOrder() and receiptAfterTheBank() chain the chat,
 * the top-up dialog, the bank and the return link. Static chat state is cleared before each test,
 * and tests that change server settings or the paid flag undo them in finally.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.ui.referralcode.ReferralCodeFragment
import com.ixnevia.zigap.model.charge.ChargeVerifyOrderResponse
import com.ixnevia.zigap.ui.charge.ChargeFactorFragment
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.payment.order.OrderFragment
import com.ixnevia.zigap.ui.payment.payment.PaymentFragment
import com.ixnevia.zigap.ui.voice.ItemCartDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixnevia.zigap.ui.main.shownColours
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The money screens as the app opens them, against the stand-in server: a plan's order, the top-up order, referral. */
@RunWith(RobolectricTestRunner::class)
class FinanceScreensTest {
    /**
     * Starts the shared server once for all tests in the class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    /** The chat's top-up guards and the bank's return are static: what an earlier test handled would be skipped as seen. */
    @Before
    fun forgetHandledCharges() {
        ChatFragment.lastAutoChargeLink = null
        ChatFragment.lastHandledChargeHash = null
        ChatFragment.lastChargeErrorToast = null
        ComposeNodeHelper.paymentFound = false
    }

    /**
     * The token is stored under "TOKEN" before the activity is built, so the activity starts
     * signed in as the given phone.
     */
    private fun main(phone: String): MainActivity {
        AppPreferences.putString("TOKEN", MediaServer.signIn(phone))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Returns an empty list while the order fragment or its view is absent, so await() simply
     * polls again.
     */
    private fun nodes(main: MainActivity): List<SemanticsNode> {
        // The clock moves on a frame, so that Compose's frame callbacks (the dialog's recomposition) run.
        MediaServer.kickCompose()
        // Moves the clock on by one 16 ms frame.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        val host = main.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.name)?.view as ViewGroup? ?: return emptyList()
        // The fragment's first child must be the Compose host. Merged semantics are asked for, so
        // a clickable row and the text inside it come back as one node that has both a Text and an
        // OnClick.
        return (host.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * Several Text values on one node are joined with ", "; a node without text gives "".
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    /**
     * Polls up to 500 times. On failure it lists every text then shown, which makes a wrong label
     * easy to spot.
     */
    private fun await(main: MainActivity, what: (List<SemanticsNode>) -> SemanticsNode?): SemanticsNode {
        repeat(500) {
            what(nodes(main))?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown: " + nodes(main).map { it.text() })
    }

    /**
     * Needs an exact text match on a node that has an OnClick action, and runs that action
     * directly instead of sending a touch.
     */
    private fun clickText(main: MainActivity, text: String) =
        await(main) { all -> all.firstOrNull { it.text() == text && it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .let { it.config[SemanticsActions.OnClick].action!!() }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aPlanBoughtFromTheCartDialogShowsItsOrderAndPaysAtTheBank() {
        val main = main("09121117788")
        // The cart dialog's energy hint is expected to show this retry count.
        AppState.retryCount = 5
        // As the voice screen opens it when the energy runs out, with the profile's links.
        val cart = ItemCartDialogFragment().apply { arguments = Bundle().apply {
            // One argument is a bare name and the other a full URL, as given here.
            putString("planDurations", "durations")
            putString("userSubscriptions", MediaServer.server.baseUrl() + "subscription/plans")
        } }
        cart.show(main.supportFragmentManager, "ItemCartDialog")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cart.binding.energyHintText.text.contains("5"))
        // The dialog lists the plans; a plan lists its durations, and a duration's buy makes its order.
        fun clickInCart(text: String) {
            repeat(500) {
                MediaServer.kickCompose()
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
                val root = cart.binding.root.findViewById<ViewGroup>(R.id.composeView).getChildAt(0) as ViewRootForTest
                root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { it.text() == text && it.config.getOrNull(SemanticsActions.OnClick) != null }
                    ?.let { it.config[SemanticsActions.OnClick].action!!(); return }
                Thread.sleep(20)
            }
            throw AssertionError("not in the plans dialog: $text")
        }
        // Labels join the name and the price with a middle dot: first the plan, then its 90-day
        // duration.
        clickInCart("حرفه‌ای · 120000")
        clickInCart("90 روز · 360000")

        // Buying a duration opens the order screen by itself; its plan code "p2-90" shows there
        // with a total that contains 396000.
        await(main) { all -> all.firstOrNull { it.text() == "p2-90" } }
        val texts = nodes(main).map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("396000") })

        // Choose the bank gateway, then pay.
        clickText(main, "درگاه بانکی")
        clickText(main, "پرداخت")

        // The bank page is opened as an activity whose data URL has a "/bank/pay/" path.
        assertTrue(gatewayOpened(main).contains("/bank/pay/"))
    }

    @Test
    fun aStorePurchaseOfAnOrderIsVerifiedUnpaidOnTheResultScreen() {
        val main = main("09121117793")
        val order = OrderFragment().apply { arguments = Bundle().apply { putString("getOrderDetail", MediaServer.server.baseUrl() + "order/p1-30") } }
        // Committed under the OrderFragment class name, which is the tag nodes() looks up.
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, order, OrderFragment::class.java.name).commit()
        // Returns only once the order has drawn its gateway option, so the order state read below
        // has loaded by then.
        clickText(main, "درگاه بانکی")
        // The app store's purchase, as its billing hands it on (the store is not rebuilt): verified at the server, unpaid.
        val id = (order.viewModel._orderStateFlow.value as SuccessState<*>).data.let { (it as com.ixnevia.zigap.model.order.OrderApiResponse).id }
        // Hands the order id and a store token to the screen as the billing flow would.
        order.bindFlow(com.ixnevia.zigap.ui.payment.order.PurchaseInfo(id, "store-token"))
        val tag = PaymentResultFragment::class.java.name
        // The result screen is added under its class name; the test waits until its view exists.
        MediaServer.await { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val result = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        // Without the paid flag the server verifies the purchase as unpaid, so the failure text
        // shows with the order id under it.
        assertEquals(main.getString(R.string.payment_failed), result.findViewById<TextView>(R.id.txt_result).text.toString())
        assertEquals(id, result.findViewById<TextView>(R.id.txt_order_id).text.toString())
    }

    @Test
    fun anOrderEventFetchesTheOrderAgainAndRedrawsIt() {
        val main = main("09121117794")
        val order = OrderFragment().apply { arguments = Bundle().apply { putString("getOrderDetail", MediaServer.server.baseUrl() + "order/p1-30") } }
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, order, OrderFragment::class.java.name).commit()
        await(main) { all -> all.firstOrNull { it.text() == "p1-30" } }
        // The order's link now names another plan; the next order event (a plan bought) fetches it.
        order.requireArguments().putString("getOrderDetail", MediaServer.server.baseUrl() + "order/p2-90")
        order.shareViewModel.onCreateOrder()
        await(main) { all -> all.firstOrNull { it.text() == "p2-90" } }
    }

    @Test
    fun theDrawersSubscriptionButtonOpensThePlans() {
        val main = main("09121117795")
        // The drawer title is filled only after the profile has loaded.
        MediaServer.await { main.profile != null }
        // The profile's userSubscriptions link is loaded at start; the drawer names the first subscription.
        val title = main.findViewById<TextView>(R.id.subscription_title)
        MediaServer.await { title.text.isNotEmpty() }
        // The drawer names the first subscription from the profile's userSubscriptions link.
        assertEquals("پایه", title.text.toString())
        main.findViewById<View>(R.id.subscription_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the button placed any other fragment in the container.
        val plans = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as PaymentFragment
        // The plans screen gets the subscriptions URL as its "userSubscriptions" argument.
        assertTrue(plans.requireArguments().getString("userSubscriptions")!!.endsWith("subscription/plans"))
    }

    @Test
    fun theTopUpOrderDialogIsWideEnoughForItsText() {
        val main = main("09121117796")
        val dialog = chargeOrder(main, 30000)
        // Width stays 0 until the dialog has been laid out.
        MediaServer.await { dialog.requireView().width > 0 }
        // 300 dp is turned into pixels with the screen density before the comparison.
        assertTrue(dialog.requireView().width >= 300 * main.resources.displayMetrics.density)
    }

    /**
     * nextStartedActivity removes the intent it returns, so a later call sees only activities
     * started after it; the intent's data string is the gateway URL.
     */
    private fun gatewayOpened(main: MainActivity): String {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).nextStartedActivity?.let { return it.dataString!! }
            Thread.sleep(20)
        }
        throw AssertionError("the bank gateway was not opened")
    }

    /**
     * The top-up order dialog as the chat opens it: a top-up asked for in the chat is answered with its
     * cart, whose order is created (chargeCreateOrder) and shown (ChargeOrderCollector).
     */
    private fun chargeOrder(main: MainActivity, amount: Int): ChargeOrderFragment {
        val chat = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        // The chat message names the amount and the phone number 09121234567.
        chat.binding.chatInput.setText("شارژ $amount ریالی برای 09121234567")
        chat.binding.sendButton.performClick()
        fun dialog() = chat.childFragmentManager.findFragmentByTag("chargeOrderFragment") as ChargeOrderFragment?
        MediaServer.await { dialog()?.view != null && dialog()!!.binding.txtPhoneCharge.text.isNotEmpty() }
        return checkNotNull(dialog()) { "the top-up order dialog did not open" }
    }

    @Test
    fun aTopUpOrderGoesToTheBankAndVerifiesUnpaid() {
        val main = main("09121117789")
        val dialog = chargeOrder(main, 50000)
        assertEquals("09121234567", dialog.binding.txtPhoneCharge.text.toString())
        // Buying stays disabled until the checkbox is ticked.
        assertFalse(dialog.binding.btnBuyCharge.isEnabled)
        dialog.binding.checkBoxCharge.performClick()
        assertTrue(dialog.binding.btnBuyCharge.isEnabled)
        dialog.binding.btnBuyCharge.performClick()
        // The gateway URL carries the total, 55000, for the 50000 asked for.
        assertTrue(gatewayOpened(main).endsWith("amount=55000"))

        // The bank answers unpaid: verifying the order the dialog took says so.
        val vm = dialog.chargeViewModel
        // dialog.body is the verify request the dialog built for its own order.
        vm.verifyOrder(MediaServer.server.baseUrl() + "charge/verify", dialog.body)
        // Polls by hand so that the first success can be checked and the test can return from
        // inside the loop.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (vm.verifyStateflow.value as? SuccessState<*>)?.let {
                assertEquals(false, (it.data as ChargeVerifyOrderResponse).success)
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("no verify answer")
    }

    /**
     * With the server's interaction wait on, a top-up left unanswered tells its two waits in the chat (each a
     * message of the chat carrying its subtype, answered with one of the same subtype); a refused bank
     * redirect then closes the order dialog and tells its outcome after them. The session stays an ordinary one.
     */
    @Test
    fun aTopUpsWaitsAndItsRefusedBankRedirectShowInTheChatInOrder() {
        // Server settings are changed before sign-in, so the app loads them at start; the 200
        // value keeps the waits short.
        MediaServer.server.setting["isUserInterActionEnabled"] = true
        MediaServer.server.setting["userInteractionTimeout"] = 200
        try {
            val main = main("09121117791")
            // Waits until the app holds a setting with the interaction wait on, so the top-up
            // below is asked for under it.
            MediaServer.await { AppState.setting?.isUserInterActionEnabled() == true }
            val dialog = chargeOrder(main, 20000)
            val chat = main.supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
            // Only Credit messages that carry a subtype count, each paired with its text.
            fun told() = chat.chatAdapter.chats.filter { it.responseType == "Credit" && it.messageSubType != null }
                .map { it.messageSubType to it.text }
            // The two waits are expected as subtypes 0 and 1, each with its own string resource.
            val waits = listOf(0 to main.getString(R.string.charge_timeout_one), 1 to main.getString(R.string.charge_timeout_two))
            // Waits, then asserts the same condition, so a mismatch shows the actual list instead
            // of a timeout.
            MediaServer.await { told() == waits }
            assertEquals(waits, told())
            // The top-up's answer row: its copy and ask-again show.
            val list = chat.binding.chatRecyclerView
            // Measuring and laying out the list at a fixed size makes the RecyclerView bind rows,
            // so view holders can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            // The row is the first Credit message, the top-up's answer.
            val row = list.findViewHolderForAdapterPosition(chat.chatAdapter.chats.indexOfFirst { it.responseType == "Credit" }) as ChatMessageViewHolder
            assertTrue(shownColours(row.binding.thumbnail).isNotEmpty() && shownColours(row.binding.actionButton).isNotEmpty())

            // Paid at the gateway (set here, among the tests); the gateway then refuses the paid order again.
            dialog.binding.checkBoxCharge.performClick()
            // The flag is set after the checkbox and before the first buy.
            MediaServer.server.finance.paid = true
            dialog.binding.btnBuyCharge.performClick()
            gatewayOpened(main)
            // With the flag on, the gateway opened by the first buy is refused on the second buy,
            // and that closes the dialog.
            dialog.binding.btnBuyCharge.performClick()
            MediaServer.await { !dialog.isAdded }
            assertFalse(dialog.isAdded)
            // The refused redirect adds subtype 2 after the two waits.
            val all = waits + (2 to main.getString(R.string.chargeDisconnected))
            MediaServer.await { told() == all }
            assertEquals(all, told())
            // The top-up's answer, then its steps, with nothing between them.
            assertEquals(listOf(null, 0, 1, 2), chat.chatAdapter.chats.dropWhile { it.responseType != "Credit" }.map { it.messageSubType })
            assertFalse(main.viewModel.isSecureSessionActive)
        } finally {
            MediaServer.server.finance.paid = false
            MediaServer.server.setting.remove("isUserInterActionEnabled")
            MediaServer.server.setting.remove("userInteractionTimeout")
            AppGlobals.setting = null
        }
    }

    /**
     * A top-up taken to the bank: the bank's page sends the browser on to the app's return link, which
     * opens the app (its manifest names the link) and shows the receipt.
     */
    private fun receiptAfterTheBank(phone: String, amount: Int): Pair<ChargeFactorFragment, Uri> {
        val dialog = chargeOrder(main(phone), amount)
        dialog.binding.checkBoxCharge.performClick()
        dialog.binding.btnBuyCharge.performClick()
        val gateway = gatewayOpened(dialog.requireActivity() as MainActivity)
        // Redirects are not followed, so the gateway's Location header can be read: that is the
        // app's return link.
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(gateway).build())
            .execute().use { Uri.parse(it.header("Location")) }
        // VIEW with BROWSABLE is how a browser opens a link, and the assertion checks that the
        // manifest sends it to MainActivity.
        val link = Intent(Intent.ACTION_VIEW, back).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(link, 0)?.activityInfo?.name)
        // A new MainActivity is started with the return link, as the browser would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        fun receipt() = main.supportFragmentManager.findFragmentByTag("ChargeFactor") as ChargeFactorFragment?
        MediaServer.await { receipt()?.view != null }
        // The return link comes back too, so callers can check its query parameters against the
        // receipt.
        return checkNotNull(receipt()) { "the receipt did not open" } to back
    }

    @Test
    fun backFromTheBankUnpaidTheReceiptShowsTheFailureAndCloses() {
        val receipt = receiptAfterTheBank("09121117792", 40000).first
        val view = receipt.requireView()
        // Unpaid: the failure layout shows and the order layout is hidden but still takes its
        // space.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.unSuccessLay).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.containerFactor).visibility)
        view.findViewById<View>(R.id.closeChargeFactor).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The close button removes the receipt.
        assertFalse(receipt.isAdded)
    }

    @Test
    fun backFromTheBankPaidTheReceiptShowsTheOrder() {
        // Paid at the gateway (set here, among the tests).
        MediaServer.server.finance.paid = true
        try {
            val (receipt, back) = receiptAfterTheBank("09121117793", 60000)
            val view = receipt.requireView()
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.containerFactor).visibility)
            // The receipt shows the return link's RegistrationId as the order number.
            assertEquals(back.getQueryParameter("RegistrationId"), view.findViewById<TextView>(R.id.numberOrderId).text.toString())
            assertEquals("60000", view.findViewById<TextView>(R.id.numberNameFactor).text.toString())
            // The top-up of 60000 shows 66000 as paid.
            assertEquals("66000", view.findViewById<TextView>(R.id.numberAmountPaid).text.toString())
        } finally {
            MediaServer.server.finance.paid = false
        }
    }

    @Test
    fun theReferralScreenSharesTheCodeAndListsTheReferred() {
        // The same token signs the app in and is sent as Token-Header when the code is created.
        val token = MediaServer.signIn("09121117790")
        AppPreferences.putString("TOKEN", token)
        // The link registry, as the splash screen stores it.
        for (link in MediaServer.server.links(false)) AppGlobals.settingsCache[link["rel"]] = Link(link["rel"], link["href"])
        // Someone has already joined with this user's code.
        val client = OkHttpClient()
        val created = client.newCall(Request.Builder().url(MediaServer.server.baseUrl() + "referral/create").header("Token-Header", token).build())
            .execute().body!!.string()
        val code = JsonParser.parseString(created).asJsonObject.get("code").asString
        // The code is applied with no token, with a JSON content type, as phone 09350000002
        // joining.
        client.newCall(Request.Builder().url(MediaServer.server.baseUrl() + "referral/apply")
            .post("{\"code\":\"$code\",\"phoneNumber\":\"09350000002\"}".toRequestBody("application/json".toMediaType())).build()).execute().close()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ReferralCodeFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, screen).commit()
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.requireView()
        // Rows exist only after a measure and a layout, so this runs on every poll.
        fun layOut() {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
        // The referred persons' tab.
        var row: View? = null
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            layOut()
            // The list may not exist yet, so a null RecyclerView just means one more poll.
            row = root.findViewById<RecyclerView?>(R.id.recyclerView)?.getChildAt(0)
            if (row != null) break
            Thread.sleep(20)
        }
        assertEquals("09350000002", row!!.findViewById<TextView>(R.id.txt_phone_referral).text.toString())

        // Send: the user's code is shown and its link shared.
        root.findViewById<View>(R.id.btn_send_referral).performClick()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The share starts a chooser whose EXTRA_INTENT holds the intent carrying the shared
            // text.
            val shared = shadowOf(main).nextStartedActivity
            if (shared != null) {
                val text = (shared.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT))!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
                // The shared text ends with the code, and the screen shows the same code.
                assertTrue(text.endsWith(code))
                assertEquals(code, root.findViewById<TextView>(R.id.text_view_referral_code).text.toString())
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("the referral link was not shared")
    }
}
