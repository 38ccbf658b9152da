package app.core

import com.ixnevia.zigap.model.payment.Payment
import com.ixnevia.zigap.model.subscription.profile.SubscriptionProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Subscription plans, their durations and the remaining energy. */
class PaymentRepository(@JvmField val remoteSource: ApiPaymentImpl) {
    /** The remote source under the name `fetchMediaCoroutine` reads it by. */
    val api: ApiPaymentImpl get() = remoteSource

    /** The durations of the plan whose planDurations link is given. */
    fun subscribe(link: String): Flow<List<Payment.Data>> = flow {
        emit(FinanceCalls.body(remoteSource.service.planDurations(link)))
    }

    /** The plan with this id among the first page of plans at link, else null. */
    suspend fun getPlanById(link: String, id: String): Payment.Data? =
        FinanceCalls.body(remoteSource.service.fetch(link, 1, 10)).data.firstOrNull { it.id == id }

    suspend fun remainingEnergy(): SubscriptionProfile = FinanceCalls.body(remoteSource.service.remainingEnergy())
}
