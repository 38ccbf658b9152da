/*
 * Runs the app's payment jobs against a local HTTP server that is started once for the class. The
 * jobs are card checks, mobile top-up, referral, orders with their paged history, subscription
 * plans, share links and gift codes. start() builds one Retrofit client by calling the generated
 * NetworkModule providers directly. Each test builds its API, repository and view model or paging
 * source from that client, or opens a screen in Host. It then waits on a StateFlow through await()
 * or success(), which run the main looper between polls. Server state carries across tests: the
 * card tests expect that no card is saved when they begin.
 */
package app.core

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import com.ixnevia.zigap.R
import com.ixnevia.zigap.di.NetworkModule_ProvideConverterFactoryFactory
import com.ixnevia.zigap.di.NetworkModule_ProvideRetrofitFactory
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.charge.ChargeOrder
import com.ixnevia.zigap.model.charge.ChargeVerifyOrder
import com.ixnevia.zigap.model.charge.ChargeVerifyOrderResponse
import com.ixnevia.zigap.model.charge.RedirectToBank
import com.ixnevia.zigap.model.order.OrderApiResponse
import com.ixnevia.zigap.model.payment.RedirectBank
import com.ixnevia.zigap.model.subscriptionHistory.FilterState
import com.ixnevia.zigap.model.subscriptionHistory.PaymentHistoryItem
import com.ixnevia.zigap.model.subscriptionHistory.TransactionType
import com.ixnevia.zigap.repository.CardRepository_Factory
import com.ixnevia.zigap.ui.card.origin.AddCardFragment
import com.ixnevia.zigap.ui.charge.ChargeViewModel
import com.ixnevia.zigap.ui.giftcard.GiftCardFragment
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The money jobs, through the screens the user opens (in an activity of the app's Hilt base), else their view models, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FinanceJobsTest {
    /**
     * Shared by every test; both properties are set in start() before the first test runs.
     */
    companion object {
        lateinit var server: StandInServer
        lateinit var retrofit: RetrofitClient

        @BeforeClass
        @JvmStatic
        fun start() {
            // The server is started before the network module below builds its Retrofit client.
            server = StandInServer.startAndPointAppAtIt()
            standin.AndroidKeyStore.install()
            val module = NetworkModule()
            // Builds the client from the Hilt-generated provider functions, with a fresh module
            // and converter factory, instead of going through injection.
            retrofit = NetworkModule_ProvideRetrofitFactory.provideRetrofit(module, AsrClient(OkHttpClient.Builder()),
                NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(module))
        }
    }

    /**
     * Appends the path to the base URL as it is, so callers pass paths with no leading slash, such
     * as "charge/verify".
     */
    private fun url(path: String) = server.baseUrl() + path

    /** Hosts a screen in the container that the app's screens are placed in. */
    class Host : BaseActivity() {
        /**
         * BaseActivity is the parent, so a fragment opened here runs under the app's own base
         * activity.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A bare FrameLayout with the app's R.id.container id gives open() a place to put a
            // fragment.
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
    }

    /**
     * Each call builds a new Host, and commitNow() places the fragment at once, so its binding and
     * view model can be used as soon as this returns.
     */
    private fun <F : Fragment> open(fragment: F): F {
        Robolectric.buildActivity(Host::class.java).setup().get()
            .supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper until what gives a value. */
    private fun <T> await(what: () -> T?): T {
        // Makes up to 500 rounds, each with at most a 20 ms sleep. Idling runs main-thread work
        // such as Main-dispatched coroutines, and the sleep gives network threads time to answer.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        // Fails the test instead of letting it hang when no value appears.
        throw AssertionError("timed out")
    }

    /**
     * Waits only for a SuccessState, so a flow that ends in ErrorState ends in a timeout here. The
     * cast to T is unchecked, so a wrong T fails at the caller's first use.
     */
    private fun <T> success(flow: kotlinx.coroutines.flow.StateFlow<Any?>): T =
        @Suppress("UNCHECKED_CAST") (await { flow.value as? SuccessState<*> }.data as T)

    /**
     * A card view model over the real card API wrapper, with null as its second argument.
     */
    private fun cards() = PaymentViewModel2(
        CardRepository_Factory.newInstance(ApiCardWrapper(retrofit.create(CardApi::class.java))), null)

    /**
     * Closes every activity opened by the test, including each Host made by open().
     */
    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun cardNumberChecks() {
        val vm = cards()
        // An unknown BIN gets the fallback bank name, which the add screen refuses as not covered.
        vm.lastRequestedBin = "123456"
        // The job is launched directly as a coroutine block in the view model's scope, with the
        // same BIN just stored in lastRequestedBin.
        vm.viewModelScope.launch(block = FetchBankInfoJob(vm, "123456", null))
        assertEquals("بانک نامشخص", await { vm.bankInfo.value }.bankName)
        // A number with this prefix is refused with an error message and is not saved.
        vm.submitCard("6037991234567890", null)
        assertEquals("شماره کارت نامعتبر است", await { vm.errorMessage.value })
        // The first submission saves the card.
        vm.submitCard("6104331111111119", null)
        // singleOrNull() waits until exactly one card is listed, so this needs an empty card list
        // on the server to begin with.
        await { vm.bankInfoList.value?.singleOrNull() }
        // The same number submitted again is reported through duplicateState and is not added a
        // second time.
        vm.submitCard("6104331111111119", null)
        assertEquals("6104331111111119", await { vm.duplicateState.value })
    }

    @Test
    fun mobileTopUpOrdersAndTheBankAnswersUnpaid() {
        val vm = ChargeViewModel(ChargeRepository(ApiChargeImpl(retrofit.create(ApiCharge::class.java))))
        // The phone number and amount go in the price URL's query; the answer is a list of links.
        vm.chargeCreateOrder(url("charge/price?phoneNumber=09121234567&amount=50000"))
        val links = success<List<Link>>(vm.chargeCreateOrderFlow)
        // The order itself is fetched through the link whose rel is "getChargeOrder".
        vm.chargeOrder(links.single { it.rel == "getChargeOrder" }.href!!)
        val order = success<ChargeOrder>(vm.chargeOrderFlow)
        // For the 50000 asked for, the server's order total is 55000.
        assertEquals(55000, order.totalPrice)
        assertEquals("همراه اول", order.mobileOperatorName)
        // The bank redirect follows the first link of the first payment method.
        vm.redirectToBank(order.paymentMethods!![0]!!.links!![0].href!!)
        // The bank URL carries the order total, 55000, not the 50000 asked for.
        assertTrue(success<RedirectToBank>(vm.redirectToBankFlow).url!!.contains("amount=55000"))
        // Verifies by order id only; the server answers unpaid because its paid flag is off unless
        // a test turns it on.
        vm.verifyOrder(url("charge/verify"), ChargeVerifyOrder(null, order.id))
        assertEquals(false, success<ChargeVerifyOrderResponse>(vm.verifyStateflow).success)
        // An order for an amount of 12345 must end in ErrorState, and await returns only then.
        vm.chargeOrder(url("charge/order?phoneNumber=09121234567&amount=12345"))
        await { vm.chargeOrderFlow.value as? ErrorState }
    }

    @Test
    fun referralCodeCreatedAndReferredListed() {
        // The link registry, as the splash screen stores it.
        for (link in server.links(false)) AppGlobals.settingsCache[link["rel"]] = com.ixnevia.zigap.model.link.Link(link["rel"], link["href"])
        // getLink() uses the link registry filled above.
        val vm = ReferralCodeViewModel(ReferralCodeRepository(ApiReferralCodeImpl(retrofit.create(ApiReferralCode::class.java))))
        vm.getLink()
        val share = success<com.ixnevia.zigap.model.share.ResponseShare>(vm.getLinkFlow)
        // The referral code is the last path segment of the share URL.
        val code = share.url!!.substringAfterLast('/')
        // The code is applied with a plain OkHttp request and no token, as someone else joining
        // with phone 09350000001. The body has no content type.
        val apply = okhttp3.Request.Builder().url(url("referral/apply"))
            .post(okhttp3.RequestBody.create(null, "{\"code\":\"$code\",\"phoneNumber\":\"09350000001\"}")).build()
        OkHttpClient().newCall(apply).execute().close()
        // The list is read only after the apply call has returned, so the new referral is already
        // on the server.
        vm.getList()
        val list = success<com.ixnevia.zigap.model.referralcode.ReferralGetListResponse>(vm.getListFlow)
        assertEquals("09350000001", list.hasPrompt!!.single().phoneNumber)
    }

    @Test
    fun ordersAndPagedPaymentHistory() = runBlocking {
        val orders = OrderViewModel(OrderRepository(ApiOrderImpl(retrofit.create(PaymentApi::class.java))))
        orders.order(url("order/p2-90"))
        val order = success<OrderApiResponse>(orders.orderStateFlow)
        // For the "p2-90" order the server gives 396000 as the total.
        assertEquals(396000, order.totalPrice)
        orders.redirectToBank(order.paymentMethods!![0].links!![0].href!!)
        // This view model reports the bank redirect through verifyStateflow, and the URL ends with
        // the order total.
        assertTrue(success<RedirectBank>(orders.verifyStateflow).url!!.endsWith("amount=396000"))
        val history = PaymentHistoryPagingSource(
            PaymentHistoryRepository(retrofit.create(SubscriptionHistoryApi::class.java)), FilterState(TransactionType.PLAN))
        // Refresh with no key, a load size of 10 and no placeholders; the cast throws if the load
        // gives LoadResult.Error.
        val page = history.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        // The order made above appears in the PLAN-filtered history under its plan code.
        val item = page.data.map { it as PaymentHistoryItem }.single { it.title == "p2-90" }
        assertEquals("2", item.status)
        // A null nextKey means the source offers no further page after this one.
        assertEquals(null, page.nextKey)
    }

    @Test
    fun subscriptionPlansDurationsAndEnergy() = runBlocking {
        val payments = PaymentRepository(ApiPaymentImpl(retrofit.create(ApiPayment::class.java)))
        // The plans source loads from the URL it is given, not from a fixed endpoint.
        val plans = PaymentPagingSource(payments, url("subscription/plans"))
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(2, plans.data.size)
        // Durations are fetched with the first plan's id, and only the first value of the flow is
        // taken.
        val durations = payments.subscribe(url("subscription/durations/" + plans.data[0].id)).first()
        // Prices come back as strings, in the order the server lists them.
        assertEquals(listOf("50000", "150000", "300000"), durations.map { it.price })
        assertEquals(false, payments.remainingEnergy().isZeroEnergy)
    }

    @Test
    fun shareLinks() = runBlocking {
        val shares = ShareRepository(ApiShareImpl(retrofit.create(ApiShare::class.java)))
        // The link returned for share 42 must start with the server's own origin.
        val link = shares.share(url("share/42"), "chat").url!!
        assertTrue(link.startsWith(server.origin()))
        // Turning sharing off with false makes the answer's value false.
        assertFalse(shares.toggleShare(url("share/42"), "chat", false).value!!)
    }

    @Test
    fun aCardIsAddedOnTheAddScreenAndAnUncoveredNumberRefused() {
        val screen = open(AddCardFragment())
        val number = screen.binding.etCardNumber
        // Six digits are enough to start a bank lookup; the test waits for its answer before
        // completing the number.
        number.setText("123456")
        await { screen.viewModel.bankInfo.value }
        number.append("1234567890")
        // Confirming a whole number of a bank that is not covered shows the refusal in
        // tvErrorMessage.
        screen.binding.btnConfirm.performClick()
        assertEquals("شماره کارت تحت پوشش نیست", screen.binding.tvErrorMessage.text.toString())

        number.setText("603799")
        await { screen.viewModel.bankInfo.value?.takeIf { it.bankName == "بانک ملی" } }
        number.append("5555555551")
        // While it is typed, the field groups the sixteen digits in fours with dashes.
        assertEquals("6037-9955-5555-5551", number.text.toString())
        screen.binding.btnConfirm.performClick()
        // Confirming opens a dialog, and the card is saved only through its register button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRegister).performClick()
        // The saved card keeps its number without the dashes shown in the field.
        val card = await { screen.viewModel.bankInfoList.value?.find { it.cardNumber == "6037995555555551" } }
        screen.viewModel.deleteCard(card.id) // the other card tests start with none
        await { screen.viewModel.cardDeleted.value }
    }

    @Test
    fun onlyAWholeCardNumberCanBeConfirmedAndAPastedOneIsLookedUp() {
        val screen = open(AddCardFragment())
        val number = screen.binding.etCardNumber
        // Six digits find the bank, but the number is not whole yet.
        number.setText("603799")
        await { screen.viewModel.bankInfo.value?.takeIf { it.bankName == "بانک ملی" } }
        assertFalse(screen.binding.btnConfirm.isEnabled)
        // A whole number pasted over it: its own bank is looked up, and it can be confirmed.
        number.setText("6104331111111119")
        await { screen.viewModel.bankInfo.value?.takeIf { it.bankName == "بانک ملت" } }
        assertTrue(screen.binding.btnConfirm.isEnabled)
    }

    @Test
    fun aGiftCodeIsTakenOnceAndThenRefused() {
        // The screen is given the verify URL through its "verifyGiftCode" argument.
        val screen = open(GiftCardFragment().apply { arguments = bundleOf("verifyGiftCode" to url("giftcard/verify")) })
        val field = screen.binding.holderInputGiftCard
        // A fresh code is issued on the server for each run, with 50 as its argument.
        val code = server.finance.issueGiftCard(50)
        // The same code is submitted twice, each time through the field's end icon.
        for (i in 1..2) {
            screen.binding.edtInputGiftCard.setText(code)
            field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
            // Waits until the flow holds either a success or an error before the next round or the
            // check below.
            await { screen.giftCardViewModel.giftCardFlow.value.takeIf { it is SuccessState<*> || it is ErrorState } }
        }
        // After the second try, the refusal shows as the error of the input layout.
        assertEquals("کد هدیه نامعتبر است", await { field.error }.toString())
    }
}
