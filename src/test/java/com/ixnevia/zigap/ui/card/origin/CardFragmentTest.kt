package com.ixnevia.zigap.ui.card.origin

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import com.google.gson.JsonParser
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The bank cards screen as the profile's lists open it: the user's cards listed, one renamed, one deleted, and the add screen opened. */
@RunWith(RobolectricTestRunner::class)
class CardFragmentTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = StandInServer.startAndPointAppAtIt()
            standin.AndroidKeyStore.install()
        }
    }

    private fun post(path: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().body!!.string()

    private fun logIn(phone: String) {
        post("authenticate/sendotp", """{"phoneNumber":"$phone"}""")
        val tokens = JsonParser.parseString(post("authenticate/verifyotp",
            """{"phoneNumber":"$phone","otp":"${server.accounts.lastCodeSentTo(phone)}"}""")).asJsonObject.getAsJsonObject("tokenResult")
        AppPreferences.putString("TOKEN", tokens.get("accessToken").asString)
        AppPreferences.putString("REFRESH_TOKEN", tokens.get("refreshToken").asString)
        AppPreferences.putString("PHONE", phone)
        AppPreferences.putBoolean("IS_LOGIN", true)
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

    @Test
    fun cardsAreListedRenamedAndDeleted() {
        logIn("09121113344")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // As MyListsFragment opens it.
        val screen = CardFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.container_fragment, screen).addToBackStack(null).commit()
        main.supportFragmentManager.executePendingTransactions()
        screen.viewModel.submitCard("6037991234567893", "Ali")
        await { screen.viewModel.processingState.value?.not()?.takeIf { it && screen.viewModel.bankInfoList.value!!.isNotEmpty() } }
        screen.viewModel.submitCard("6104331111111119", "Sara")
        await { screen.viewModel.bankInfoList.value!!.takeIf { it.size == 2 } }
        val list = screen.binding.rvCards
        assertEquals(listOf("Ali", "Sara"), await { rows(list).takeIf { it.size == 2 } }.sorted())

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
    }
}
