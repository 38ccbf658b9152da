package com.ixnevia.zigap.ui.main

import android.content.Intent
import android.os.Looper
import android.text.Layout
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import app.core.AppGlobals
import app.core.MediaServer
import app.core.PaymentViewModel2
import app.core.ProfileSettingsViewModel
import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment
import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import com.ixnevia.zigap.ui.card.origin.CardFragment
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.c2c.CardToCardFragment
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

/** Card-to-card ("Zigap Pay") on its screen, opened from the drawer: a transfer asked for, unpaid, then paid with its receipt, which takes a description; its codes, a wrong one asked again; a transfer's destination card listed and picked; the finance PIN first when it is set. */
@RunWith(RobolectricTestRunner::class)
class CardToCardScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            MainActivityStartTest.server = StandInServer.startAndPointAppAtIt()
            standin.AndroidKeyStore.install() // the device's key store, which the card view model's ShaparakKeyStore opens
        }
    }

    /** The row of the list that holds a view with this id, once laid out. */
    private fun row(list: RecyclerView, id: Int): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }.lastOrNull { it.findViewById<View>(id) != null }
    }

    /** The card sheet that this control of the list's last pay row opens, once it lists its cards. */
    private fun cardSheet(list: RecyclerView, control: Int): RecyclerView {
        row(list, R.id.tvDestCardNumber)!!.findViewById<View>(control).performClick()
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvCards)
        MainActivityStartTest.waitFor { row(sheet, R.id.cardNumber) != null }
        return sheet
    }

    private fun send(screen: CardToCardFragment, text: String) {
        MainActivityStartTest.waitFor { screen.binding.messageInput.isEnabled } // the secure session is open
        screen.binding.messageInput.setText(text)
        screen.binding.sendButton.performClick()
    }

    /** The user's main screen with card-to-card opened from the drawer's button. */
    private fun openPay(phone: String): Pair<MainActivity, CardToCardFragment> {
        MainActivityStartTest.logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_zigap_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.findFragmentByTag("CardToCardFragment") as CardToCardFragment
    }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun aTransferIsAnsweredUnpaidThenPaidWithItsReceipt() {
        val (main, screen) = openPay("09121110020")
        val list = screen.binding.chatList

        send(screen, "۵۰۰۰۰۰ ریال به کارت ۶۰۳۷-۹۹۱۲-۳۴۵۶-۷۸۹۳")
        MainActivityStartTest.waitFor { row(list, R.id.tvDestCardNumber) != null }
        val pay = row(list, R.id.tvDestCardNumber)!!
        assertEquals("6037  9912  3456  7893", pay.findViewById<TextView>(R.id.tvDestCardNumber).text.toString())
        // The destination card's bank, looked up by its first six digits (ChatAdapter2.loadBankInfo).
        MainActivityStartTest.waitFor { pay.findViewById<TextView>(R.id.tvDestHolderName).text.isNotEmpty() }
        assertEquals("بانک ملی", pay.findViewById<TextView>(R.id.tvDestHolderName).text.toString())
        assertTrue(screen.chatAdapter.chats.any { it.payMessage?.message?.endsWith("پرداخت نشد.") == true })

        // Paid at the bank (set here, among the tests): the answer is the transfer's receipt, which shares.
        MainActivityStartTest.server.finance.paid = true
        try {
            send(screen, "۲۰۰۰۰ ریال به کارت ۶۰۳۷۹۹۱۲۳۴۵۶۷۸۹۳")
            MainActivityStartTest.waitFor { row(list, R.id.titleStatus) != null }
            val receipt = row(list, R.id.titleStatus)!!
            assertEquals("تراکنش موفق", receipt.findViewById<TextView>(R.id.titleStatus).text.toString())
            assertEquals("۶۰۳۷-۹۹۱۲-۳۴۵۶-۷۸۹۳", receipt.findViewById<TextView>(R.id.destination_card).text.toString())
            while (shadowOf(main).nextStartedActivity != null) continue
            receipt.findViewById<View>(R.id.share_factor).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val shared = shadowOf(main).nextStartedActivity
            val text = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // Asked in rial, the transfer is a tenth of it in toman; its receipt is dated by the answer.
            assertTrue(text, text.contains("۲,۰۰۰ تومان"))
            assertFalse(receipt.findViewById<TextView>(R.id.date_time).text.startsWith("۱۳۴۸"))

            // A description added on the receipt's sheet: shown on the row, kept on the server's receipt.
            receipt.findViewById<View>(R.id.description_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<EditText>(R.id.et_text_content).setText("اجاره آذر")
            sheet.findViewById<View>(R.id.btn_add_information).performClick()
            val tracking = screen.chatAdapter.chats.last { it.payMessage?.trackingNumber != null }.payMessage!!.trackingNumber!!
            val payments = ViewModelProvider(main)[PaymentViewModel2::class.java]
            MainActivityStartTest.waitFor { payments.messageView.value != null }
            assertEquals("توضیحات با موفقیت ثبت شد", payments.messageView.value)
            assertEquals("اجاره آذر", MainActivityStartTest.server.chats.receipt("09121110020", tracking)!!["description"])
            assertEquals("اجاره آذر", receipt.findViewById<TextView>(R.id.description).text.toString())
            assertFalse(sheet.isShowing)
        } finally {
            MainActivityStartTest.server.finance.paid = false
        }

        // The drawer's entry again, in a running secure session: it asks first, then starts a new one.
        val session = main.viewModel.getCurrentSessionId()
        main.findViewById<View>(R.id.btn_zigap_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        MainActivityStartTest.waitFor { main.viewModel.getCurrentSessionId() > session }
        assertTrue(main.viewModel.getCurrentSessionId() > session)
        assertTrue(screen.chatAdapter.chats.none { it.payMessage != null })
    }

    @Test
    fun withAFinancePinTheDrawerAsksForItBeforeCardToCard() {
        MainActivityStartTest.logIn("09121110021")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ViewModelProvider(main)[ProfileSettingsViewModel::class.java].sendEnablePasscode("135790")
        MainActivityStartTest.waitFor { MainActivityStartTest.server.profiles.pins["09121110021"] != null }
        main.viewModel.getProfile() // the profile now has the finance authorization on
        MainActivityStartTest.waitFor { AppGlobals.isLoggedIn }
        try {
            main.findViewById<View>(R.id.btn_zigap_pay).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pin = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as PinAuthorizationFragment
            pin.requireView().findViewById<EditText>(R.id.et_hidden_pin).setText("135790")
            app.core.MediaServer.await { main.supportFragmentManager.findFragmentById(R.id.container_fragment) is CardToCardFragment } // the PIN goes after a pause
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fragment) is CardToCardFragment)
        } finally {
            AppGlobals.isLoggedIn = false
        }
    }

    @Test
    fun aSecureSessionPickedInTheDrawersHistoryShowsItsTransfer() {
        val (main, first) = openPay("09121110023")
        send(first, "۵۰۰۰۰۰ ریال به کارت ۶۰۳۷-۹۹۱۲-۳۴۵۶-۷۸۹۳")
        MainActivityStartTest.waitFor { first.chatAdapter.chats.any { it.payMessage != null } }
        // Its code step (the pay row's reload), then the code its SMS gives, which pays it: unpaid.
        row(first.binding.chatList, R.id.tvDestCardNumber)!!.findViewById<View>(R.id.reload).performClick()
        MainActivityStartTest.waitFor { first.chatAdapter.chats.any { it.responseType == "FINANCE_TYPE_5" } }
        first.binding.otpInput.setText(MainActivityStartTest.server.chats.sms["09121110023"]!!.takeLast(6))
        first.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { first.chatAdapter.chats.count { it.payMessage != null } == 2 }
        send(first, "۲۰۰۰۰ ریال به کارت ۶۰۳۷۹۹۱۲۳۴۵۶۷۸۹۳")
        MainActivityStartTest.waitFor { first.chatAdapter.chats.count { it.payMessage != null } == 3 }
        fun rows(shown: CardToCardFragment) = shown.chatAdapter.chats.map { listOf(it.isAssistant, it.responseType, it.text) }
        val live = rows(first)
        val session = main.viewModel.getCurrentSessionId()

        // Later, in a new start: the drawer's row of that secure session opens it with the chats its history stream gives.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.core.MainSessionActions(again, 0).invoke(com.ixnevia.zigap.model.sessions.SessionDataItem(session.toInt(), false, true, "کارت به کارت", 1, ""))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = again.supportFragmentManager.findFragmentByTag("CardToCardFragment") as CardToCardFragment
        MainActivityStartTest.waitFor { screen.chatAdapter.chats.count { it.payMessage != null } == 3 }
        assertTrue(screen.chatAdapter.chats.any { it.payMessage?.message?.endsWith("پرداخت نشد.") == true })
        // All seven rows as they were shown, each question before its answer, the code step's row among them.
        assertEquals(7, rows(screen).size)
        assertEquals(live, rows(screen))
    }

    @Test
    fun aTransfersDestinationCardIsListedAndNamesItsHolderWhenPicked() {
        // The card's owner saved it as one of their own cards, under their name.
        MainActivityStartTest.logIn("09121110025")
        val owner = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[PaymentViewModel2::class.java]
        owner.submitCard("6104337777777770", "سارا")
        MainActivityStartTest.waitFor { owner.bankInfoList.value!!.isNotEmpty() }
        MainActivityStartTest.server.setting["isFinanceEnabled"] = true // the profile's lists show the cards entry
        try {
            val (main, screen) = openPay("09121110024")
            val list = screen.binding.chatList
            list.itemAnimator = null // a redrawn row is read at once
            send(screen, "۵۰۰۰۰۰ ریال به کارت ۶۱۰۴-۳۳۷۷-۷۷۷۷-۷۷۷۰")
            MainActivityStartTest.waitFor { row(list, R.id.tvDestCardNumber) != null }

            // The pay row's destination sheet lists the card the transfer is sent to; picked, the server's status of it names its holder on the row.
            val sheet = cardSheet(list, R.id.cardDestination)
            assertEquals("6104  3377  7777  7770", row(sheet, R.id.cardNumber)?.findViewById<TextView>(R.id.cardNumber)?.text?.toString())
            row(sheet, R.id.cardNumber)!!.performClick()
            val message = "کارت مقصد 6104337777777770 (بانک ملت) به نام سارا است."
            MainActivityStartTest.waitFor { screen.chatAdapter.chats.last { it.payMessage != null }.payMessage!!.message == message }
            assertEquals(message, screen.chatAdapter.chats.last { it.payMessage != null }.payMessage!!.message)
            val pay = row(list, R.id.tvDestCardNumber)!!
            assertEquals("سارا", pay.findViewById<TextView>(R.id.tvDestHolderName).text.toString())
            assertEquals(message, pay.findViewById<TextView>(R.id.chat_text).text.toString().trim())

            // The cards screen's destination tab, from the drawer's profile and its lists, lists it too.
            main.findViewById<View>(R.id.profile_name).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val hub = main.supportFragmentManager.findFragmentByTag(ProfileFragment::class.java.name) as ProfileFragment
            MainActivityStartTest.waitFor { hub.profile != null && AppGlobals.isPlaying }
            hub.binding.myListsView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            main.findViewById<View>(R.id.btn_card).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val cards = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as CardFragment
            cards.binding.tabLayout.getTabAt(1)!!.select()
            MainActivityStartTest.waitFor { row(cards.binding.rvCards, R.id.holderName) != null }
            val card = row(cards.binding.rvCards, R.id.holderName)
            assertEquals("6104  3377  7777  7770", card?.findViewById<TextView>(R.id.cardNumber)?.text?.toString())
            assertEquals("سارا", card!!.findViewById<TextView>(R.id.holderName).text.toString())
        } finally {
            MainActivityStartTest.server.setting.remove("isFinanceEnabled")
        }
    }

    /** An SMS as the phone network hands it in (an SMS-DELIVER from "1234", its text in UCS-2). */
    private fun pdu(text: String): ByteArray {
        val body = text.toByteArray(Charsets.UTF_16BE)
        return byteArrayOf(0, 4, 4, 0x81.toByte(), 0x21, 0x43, 0, 8, 0x62, 0x21, 0x91.toByte(), 0, 0, 0, 0, body.size.toByte()) + body
    }

    @Test
    fun aTransferIsPaidFromASavedCardWithTheCodeOfItsSmsUnpaid() {
        MainActivityStartTest.logIn("09121110022")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cards = ViewModelProvider(main)[PaymentViewModel2::class.java]
        cards.submitCard("6104331111111119", "Reza") // a card of the user's own, saved on the cards screen
        MainActivityStartTest.waitFor { cards.bankInfoList.value!!.isNotEmpty() }
        main.findViewById<View>(R.id.btn_zigap_pay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.supportFragmentManager.findFragmentByTag("CardToCardFragment") as CardToCardFragment
        val list = screen.binding.chatList
        list.itemAnimator = null // a redrawn row is read at once
        send(screen, "۵۰۰۰۰۰ ریال به کارت ۶۰۳۷-۹۹۱۲-۳۴۵۶-۷۸۹۳")
        MainActivityStartTest.waitFor { row(list, R.id.tvDestCardNumber) != null }

        // The source card: its sheet lists the saved cards, and the one tapped goes on the transfer.
        val sheet = cardSheet(list, R.id.cardSource)
        row(sheet, R.id.cardNumber)!!.performClick()
        val transfer = screen.chatAdapter.chats.last { it.payMessage != null }.payMessage!!
        assertEquals("6104331111111119", transfer.originCard)
        assertEquals("**** **** **** 1119", row(list, R.id.tvSourceCardNumber)!!.findViewById<TextView>(R.id.tvSourceCardNumber).text.toString())
        // Both numbers read left to right in the right-to-left row.
        for (number in listOf(R.id.tvSourceCardNumber, R.id.tvDestCardNumber)) {
            assertEquals("a card number's direction", Layout.DIR_LEFT_TO_RIGHT, row(list, number)!!.findViewById<TextView>(number).layout.getParagraphDirection(0))
        }

        // The amount, edited on its sheet.
        row(list, R.id.tvDestCardNumber)!!.findViewById<View>(R.id.cardAmount).performClick()
        val editor = ShadowDialog.getLatestDialog()
        editor.findViewById<EditText>(R.id.etAmountInput).setText("30000")
        editor.findViewById<View>(R.id.btn_add_information).performClick()
        assertEquals(30000.0, transfer.amount!!, 0.0)

        // Its next step sends the code by SMS; the SMS fills the code, which pays the transfer: unpaid.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.RECEIVE_SMS)
        row(list, R.id.tvDestCardNumber)!!.findViewById<View>(R.id.reload).performClick()
        MainActivityStartTest.waitFor { screen.smsReceiver != null }
        val sms = MainActivityStartTest.server.chats.sms["09121110022"]!!
        main.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu(sms))))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sms.endsWith(screen.binding.otpInput.text.toString()))
        screen.binding.sendButton.performClick()
        fun unpaid() = screen.chatAdapter.chats.count { it.payMessage?.message?.endsWith("پرداخت نشد.") == true }
        MainActivityStartTest.waitFor { unpaid() == 2 }

        // A second code in the session, from the new pay row: its row goes below, the first code row stays as it was.
        val firstCode = screen.chatAdapter.chats.single { it.responseType == "FINANCE_TYPE_5" }
        val firstCodeText = firstCode.text
        row(list, R.id.tvDestCardNumber)!!.findViewById<View>(R.id.reload).performClick()
        MainActivityStartTest.waitFor { screen.chatAdapter.chats.count { it.responseType == "FINANCE_TYPE_5" } == 2 }
        assertEquals(firstCodeText, firstCode.text)
        assertEquals("FINANCE_TYPE_5", screen.chatAdapter.chats.last().responseType)
        fun countdown() = row(list, R.id.otp_btn)!!.findViewById<TextView>(R.id.otp_btn).text.toString()
        MainActivityStartTest.waitFor { countdown().startsWith("رمز پویا") } // its first tick is posted when the row is bound
        assertTrue(countdown(), countdown().startsWith("رمز پویا")) // its countdown

        // The code used already is a wrong code: the code is asked for again, its field shows and reads the current code's SMS, which pays: unpaid.
        MainActivityStartTest.waitFor { screen.smsReceiver != null }
        screen.binding.otpInput.setText(sms.takeLast(6))
        screen.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { screen.chatAdapter.chats.any { it.text?.startsWith("رمز پویا نادرست") == true } }
        assertEquals("FINANCE_TYPE_5", screen.chatAdapter.chats.last { it.isAssistant && it.text != null }.responseType)
        MainActivityStartTest.waitFor { screen.smsReceiver != null }
        assertEquals("the code field", View.VISIBLE, screen.binding.otpInput.visibility)
        assertTrue("the SMS is read", screen.smsReceiver != null)
        val currentSms = MainActivityStartTest.server.chats.sms["09121110022"]!!
        main.sendBroadcast(Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu(currentSms))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(currentSms.takeLast(6), screen.binding.otpInput.text.toString())
        screen.binding.sendButton.performClick()
        MainActivityStartTest.waitFor { unpaid() == 3 }
        assertEquals(3, unpaid())
    }
}
