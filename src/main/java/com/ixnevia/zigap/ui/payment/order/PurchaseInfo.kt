package com.ixnevia.zigap.ui.payment.order

/** A purchase made in an app store, which OrderFragment.bindFlow has verified at the order's payment method. */
data class PurchaseInfo(val orderId: String?, val purchaseToken: String)
