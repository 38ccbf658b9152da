/*
 * Profile whose properties all default to null, so a no-argument construction yields an all-null
 * profile.
 */
package com.ixnevia.zigap.model.subscription.profile

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Only totalCoin is var; features is a mutable ArrayList of SubscriptionFeatures.
 */
@Keep
data class SubscriptionProfile(
    var totalCoin: String? = null,
    val features: ArrayList<SubscriptionFeatures>? = null,
    val description: String? = null,
    val isZeroEnergy: Boolean? = null
)
