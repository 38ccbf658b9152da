/*
 * One feature entry whose count is held as a string beside an infinity flag.
 */
package com.ixnevia.zigap.model.subscription.profile

import androidx.annotation.Keep

@Keep
data class SubscriptionFeatures(
    val featureType: String,
    val count: String,
    val infinity: Boolean
)
