/*
 * Groups four required strings for one purchase: order ID, SKU, developer payload and token.
 */
package com.ixnevia.zigap.model.order

import androidx.annotation.Keep

@Keep
data class Purchase(
    val orderId: String,
    val sku: String,
    val developerPayload: String,
    val token: String,
)
