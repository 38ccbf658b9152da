package app.core

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.card.origin.AddCardFragment
import com.ixnevia.zigap.ui.giftcard.GiftCardFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The money screens as the user works them, in an activity of the app's Hilt base, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FinanceScreensTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = StandInServer.startAndPointAppAtIt()
            standin.AndroidKeyStore.install()
        }
    }

    /** Hosts a screen in the container that the app's screens are placed in. */
    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
    }

    private fun <F : Fragment> open(fragment: F): F {
        Robolectric.buildActivity(Host::class.java).setup().get()
            .supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper until what gives a value. */
    private fun <T> await(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aCardIsAddedOnTheAddScreenAndAnUncoveredNumberRefused() {
        val screen = open(AddCardFragment())
        val number = screen.binding.etCardNumber
        number.setText("123456")
        await { screen.viewModel.bankInfo.value }
        number.append("1234567890")
        screen.binding.btnConfirm.performClick()
        assertEquals("شماره کارت تحت پوشش نیست", screen.binding.tvErrorMessage.text.toString())

        number.setText("603799")
        await { screen.viewModel.bankInfo.value?.takeIf { it.bankName == "بانک ملی" } }
        number.append("1234567893")
        assertEquals("6037-9912-3456-7893", number.text.toString())
        screen.binding.btnConfirm.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRegister).performClick()
        assertEquals("6037991234567893", await { screen.viewModel.bankInfoList.value?.singleOrNull() }.cardNumber)
    }

    @Test
    fun aGiftCodeIsTakenOnceAndThenRefused() {
        val screen = open(GiftCardFragment().apply { arguments = bundleOf("verifyGiftCode" to server.baseUrl() + "giftcard/verify") })
        val field = screen.binding.holderInputGiftCard
        val code = server.finance.issueGiftCard(50)
        for (i in 1..2) {
            screen.binding.edtInputGiftCard.setText(code)
            field.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
            await { screen.giftCardViewModel.giftCardFlow.value.takeIf { it is SuccessState<*> || it is ErrorState } }
        }
        assertEquals("کد هدیه نامعتبر است", await { field.error }.toString())
    }
}
