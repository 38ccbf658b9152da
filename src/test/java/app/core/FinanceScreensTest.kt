package app.core

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.charge.ChargeVerifyOrderResponse
import com.ixnevia.zigap.ui.charge.ChargeOrderFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.payment.order.OrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The money screens as the app opens them, against the stand-in server: a plan's order, the top-up order, referral. */
@RunWith(RobolectricTestRunner::class)
class FinanceScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = MediaServer.start()
    }

    private fun main(phone: String): MainActivity {
        AppPreferences.putString("TOKEN", MediaServer.signIn(phone))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun nodes(main: MainActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentByTag(OrderFragment::class.java.name)!!.requireView() as ViewGroup
        return (host.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""

    private fun await(main: MainActivity, what: (List<SemanticsNode>) -> SemanticsNode?): SemanticsNode {
        repeat(500) {
            what(nodes(main))?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown: " + nodes(main).map { it.text() })
    }

    private fun clickText(main: MainActivity, text: String) =
        await(main) { all -> all.firstOrNull { it.text() == text && it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .let { it.config[SemanticsActions.OnClick].action!!() }

    @Test
    fun anOrderShowsItsItemsAndPaysAtTheBank() {
        val main = main("09121117788")
        // As PaymentFragment opens it: the order link under its rel.
        val order = OrderFragment().apply { arguments = Bundle().apply { putString("getOrderDetail", MediaServer.server.baseUrl() + "order/p2-90") } }
        main.supportFragmentManager.beginTransaction()
            .add(R.id.container_fragment, order, OrderFragment::class.java.name).addToBackStack(null).commit()

        await(main) { all -> all.firstOrNull { it.text() == "p2-90" } }
        val texts = nodes(main).map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("396000") })

        // Choose the bank gateway, then pay.
        clickText(main, "درگاه بانکی")
        clickText(main, "پرداخت")

        assertTrue(gatewayOpened(main).contains("/bank/pay/"))
    }

    private fun gatewayOpened(main: MainActivity): String {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).nextStartedActivity?.let { return it.dataString!! }
            Thread.sleep(20)
        }
        throw AssertionError("the bank gateway was not opened")
    }

    @Test
    fun aTopUpOrderGoesToTheBankAndVerifiesUnpaid() {
        val main = main("09121117789")
        // As the chat's top-up message opens it: the order link of the chosen amount.
        val dialog = ChargeOrderFragment().apply {
            arguments = Bundle().apply { putString("getChargeOrder", MediaServer.server.baseUrl() + "charge/order?phoneNumber=09121234567&amount=50000") }
        }
        dialog.show(main.supportFragmentManager, "chargeOrderFragment")
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (dialog.binding.txtPhoneCharge.text.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        assertEquals("09121234567", dialog.binding.txtPhoneCharge.text.toString())
        assertFalse(dialog.binding.btnBuyCharge.isEnabled)
        dialog.binding.checkBoxCharge.performClick()
        assertTrue(dialog.binding.btnBuyCharge.isEnabled)
        dialog.binding.btnBuyCharge.performClick()
        assertTrue(gatewayOpened(main).endsWith("amount=55000"))

        // The bank answers unpaid: verifying the order the dialog took says so.
        val vm = dialog.chargeViewModel
        vm.verifyOrder(MediaServer.server.baseUrl() + "charge/verify", dialog.body)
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
}
