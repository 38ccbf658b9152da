package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixnevia.zigap.model.payment.Payment

/** The payment list's plan card (SliderContentLambda case 1). */
object PaymentCards {
    /** A plan: its title, price and description; a click hands it on. */
    @JvmStatic
    @Composable
    fun PaymentCard(data: Payment.Data, onClick: () -> Unit = {}) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
            Text(data.title ?: "", fontFamily = ProfileEditScreens.fontMedium)
            Text("${data.price ?: ""} · ${data.description ?: ""}")
        }
    }
}

/**
 * A plan card's click: the plan's durations link (its "planDurations" link) becomes the view
 * model's, as the plans screen reads them; a plan without one leaves it as it was.
 */
class PaymentClickLambda(
    @JvmField val selection: SelectionState,
    @JvmField val data: Payment.Data,
    @JvmField val viewModel: com.ixnevia.zigap.ui.payment.viewmodel.PaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        data.links?.firstOrNull { it.rel == "planDurations" }?.href?.let { viewModel.setPlanDurations(it) }
    }
}
