package com.ixnevia.zigap.ui.card.origin

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AppGlobals
import app.core.MediaServer
import app.core.ProfileHubTest
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The bank cards screen as a user reaches it: the server turns finance on, the drawer opens the profile,
 * its lists row, then the card entry; the user's cards listed, one renamed, one deleted, and the add
 * screen opened. With finance off the entry is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class CardFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = ProfileHubTest.start()
    }

    /** The signed-in user's profile lists, opened from the drawer once the application answer is in. */
    private fun myLists(financeOn: Boolean, phone: String = "09121113344"): MainActivity {
        // As the server's operator sets it; unset, the application answer carries no setting.
        if (financeOn) MediaServer.server.setting["isFinanceEnabled"] = true else MediaServer.server.setting.remove("isFinanceEnabled")
        val (main, hub) = ProfileHubTest.openHub(phone)
        await { AppGlobals.isPlaying.takeIf { it == financeOn } }
        hub.binding.myListsView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun <T> await(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.holderName).text.toString() }
    }

    private fun sheet(screen: CardFragment, tag: String) =
        await { (screen.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.view != null } }

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun cardsAreListedRenamedAndDeleted() {
        val main = myLists(financeOn = true)
        main.findViewById<View>(R.id.btn_card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.supportFragmentManager.findFragmentById(R.id.container_fragment) as CardFragment
        screen.viewModel.submitCard("6037991234567893", "Ali")
        await { screen.viewModel.processingState.value?.not()?.takeIf { it && screen.viewModel.bankInfoList.value!!.isNotEmpty() } }
        screen.viewModel.submitCard("6104331111111119", "Sara")
        await { screen.viewModel.bankInfoList.value!!.takeIf { it.size == 2 } }
        val list = screen.binding.rvCards
        assertEquals(listOf("Ali", "Sara"), await { rows(list).takeIf { it.size == 2 } }.sorted())
        // Each row shows its card's number on the card, not pushed off its edge.
        for (i in 0 until 2) {
            val number = list.getChildAt(i).findViewById<TextView>(R.id.cardNumber)
            val card = number.parent as View
            assertTrue(number.text.toString(), number.text.length >= 16 && number.isShown && number.width > 0)
            assertTrue("${number.left}..${number.right} on a card ${card.width} wide", number.left >= 0 && number.right <= card.width)
        }

        // Rename: the row's options, then the name sheet.
        val sara = (0 until 2).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.holderName).text.toString() == "Sara" }
        sara.findViewById<View>(R.id.actionButton).performClick()
        sheet(screen, "CardOptions").requireView().findViewById<View>(R.id.optionEdit).performClick()
        val name = sheet(screen, "EditCardName").requireView()
        name.findViewById<EditText>(R.id.etCardName).setText("Salary")
        name.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(listOf("Ali", "Salary"), await { rows(list).sorted().takeIf { "Salary" in it } })

        // Delete: the row's options, then the confirm dialog.
        val ali = (0 until 2).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.holderName).text.toString() == "Ali" }
        ali.findViewById<View>(R.id.actionButton).performClick()
        sheet(screen, "CardOptions").requireView().findViewById<View>(R.id.optionDelete).performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnRegister) }.performClick()
        assertEquals(listOf("Salary"), await { rows(list).takeIf { it.size == 1 } })

        // The add button opens the add-card screen over the list.
        screen.binding.btnAddCard.performClick()
        main.supportFragmentManager.executePendingTransactions()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is AddCardFragment)

        // With finance off the lists hide the entry.
        assertEquals(View.GONE, myLists(financeOn = false).findViewById<View>(R.id.btn_card).visibility)
    }

    /** The cards screen, from the drawer's profile lists. */
    private fun cardsScreen(phone: String): Pair<MainActivity, CardFragment> {
        val main = myLists(financeOn = true, phone = phone)
        main.findViewById<View>(R.id.btn_card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.findFragmentById(R.id.container_fragment) as CardFragment
    }

    @Test
    fun aCardSavedOnTheAddScreenReachesTheListAndTheAddScreenCloses() {
        val (main, screen) = cardsScreen("09121113345")
        /** The add screen from the list's button: the number typed, its bank looked up, confirmed and registered. */
        fun addOnScreen(): AddCardFragment {
            screen.binding.btnAddCard.performClick()
            main.supportFragmentManager.executePendingTransactions()
            val add = main.supportFragmentManager.findFragmentById(R.id.container) as AddCardFragment
            add.binding.etCardNumber.setText("621986")
            await { add.viewModel.bankInfo.value }
            add.binding.etCardNumber.append("1111111117")
            add.binding.btnConfirm.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRegister).performClick()
            return add
        }
        addOnScreen()
        await { screen.viewModel.bankInfoList.value!!.find { it.cardNumber == "6219861111111117" } }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) !is AddCardFragment)

        // The same card again: the server refuses it, and the banner shows the server's message.
        val again = addOnScreen()
        assertEquals("این کارت قبلاً در لیست شما ثبت شده است", await { again.binding.tvErrorMessage.text.toString().ifEmpty { null } })
        assertEquals(View.VISIBLE, again.binding.errorBanner.visibility)
    }

    @Test
    fun aCardsSheetOpenWhenTheScreenIsRecreatedClosesAndLeavesTheList() {
        val (main, screen) = cardsScreen("09121113347")
        screen.viewModel.submitCard("6104331111111119", "Reza")
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller")
        /** Opens the card's options (and from them the rename sheet), then a rotation builds the screen, the list and the sheet again from the saved state. */
        fun recreatedWith(cards: CardFragment, tag: String): CardFragment {
            await { cards.binding.rvCards.takeIf { "Reza" in rows(it) } }.getChildAt(0).findViewById<View>(R.id.actionButton).performClick()
            if (tag == "EditCardName") sheet(cards, "CardOptions").requireView().findViewById<View>(R.id.optionEdit).performClick()
            sheet(cards, tag)
            controller.recreate()
            val restored = await { (controller.get() as MainActivity).supportFragmentManager.findFragmentById(R.id.container_fragment) as CardFragment? }
            return await { restored.takeIf { it.isResumed && it.childFragmentManager.findFragmentByTag(tag) == null } }
        }
        recreatedWith(recreatedWith(screen, "CardOptions"), "EditCardName")
    }

    @Test
    fun aSavedCardIsRegisteredWithShaparakFromItsRow() {
        val (_, screen) = cardsScreen("09121113346")
        screen.viewModel.submitCard("6104331111111119", "Reza")
        val list = screen.binding.rvCards
        await { rows(list).takeIf { "Reza" in it } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.holderName).text.toString() == "Reza" }
        row.findViewById<View>(R.id.iconButton).performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnRegister) }.performClick()
        // The server's key for the card, kept encrypted in the key store's preferences.
        val prefs = screen.requireContext().getSharedPreferences("secure_shaparak_prefs", android.content.Context.MODE_PRIVATE)
        await { prefs.getString("KEY_DATA", null) }
    }
}
