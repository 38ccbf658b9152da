package com.ixnevia.zigap.ui.payment.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.core.MediaServer
import com.google.gson.JsonParser
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import com.ixnevia.zigap.ui.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The payment history screen as the profile hub opens it: the user's order is listed from the server's paged history. */
@RunWith(RobolectricTestRunner::class)
class HistoryPayFragmentTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = StandInServer.startAndPointAppAtIt()
            standin.AndroidKeyStore.install() // the device's key store, which the profile hub's ShaparakKeyStore opens
        }
    }

    private fun call(path: String, json: String?, token: String? = null) = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).apply {
            if (json != null) post(json.toRequestBody("application/json".toMediaType()))
            if (token != null) header("Token-Header", token)
        }.build()
    ).execute().body!!.string()

    @After
    fun closeActivities() = MediaServer.closeActivities()

    @Test
    fun paymentsAreListed() {
        val phone = "09121115566"
        call("authenticate/sendotp", """{"phoneNumber":"$phone"}""")
        val tokens = JsonParser.parseString(call("authenticate/verifyotp",
            """{"phoneNumber":"$phone","otp":"${server.accounts.lastCodeSentTo(phone)}"}""")).asJsonObject.getAsJsonObject("tokenResult")
        val token = tokens.get("accessToken").asString
        AppPreferences.putString("TOKEN", token)
        AppPreferences.putString("REFRESH_TOKEN", tokens.get("refreshToken").asString)
        AppPreferences.putString("PHONE", phone)
        AppPreferences.putBoolean("IS_LOGIN", true)
        // An order goes to the bank (unpaid), which puts it in the history.
        val order = JsonParser.parseString(call("order/p2-90", null, token)).asJsonObject
        val redirect = order.getAsJsonArray("paymentMethods")[0].asJsonObject.getAsJsonArray("links")[0].asJsonObject.get("href").asString
        OkHttpClient().newCall(Request.Builder().url(redirect).header("Token-Header", token).build()).execute().close()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The drawer's name opens the profile hub, whose history row opens the screen with the profile's links.
        main.findViewById<View>(R.id.profile_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hub = main.supportFragmentManager.findFragmentByTag(ProfileFragment::class.java.name) as ProfileFragment
        repeat(500) { if (hub.profile == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        hub.binding.paymentHistoryView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.history_list)
            ?: run { shadowOf(Looper.getMainLooper()).idle(); main.findViewById(R.id.history_list) }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            if (list.childCount > 0) {
                // The title, the price in toman (the order's total, 396,000 rial with its tax, as its order screen shows it), the Jalali date and the status's title.
                val row = (list.getChildAt(0) as TextView).text.lines()
                assertEquals("p2-90", row[0])
                assertEquals("۳۹٬۶۰۰ (تومان)", row[1])
                assertTrue(row[2], row[2].matches(Regex("۱۴[۰-۹]{2}/[۰-۹]{2}/[۰-۹]{2} - [۰-۹]{2}:[۰-۹]{2}:[۰-۹]{2}")))
                assertEquals("ناموفق", row[3])
                return
            }
            Thread.sleep(20)
        }
        throw AssertionError("no payment listed")
    }
}
