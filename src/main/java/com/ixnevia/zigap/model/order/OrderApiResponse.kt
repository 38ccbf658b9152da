package com.ixnevia.zigap.model.order

import app.core.YC1
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

/**
 * Kept from shrinking. Built with no arguments, price, tax and totalPrice read 0, registrationId
 * empty, the rest null.
 */
@Keep
data class OrderApiResponse(

    @YC1("id")
    val id: String?=null,

    @YC1("links")
    val links: List<Link>?=null,

    @YC1("price")
    val price: Int = 0,

    @YC1("registrationId")
    val registrationId: String = "",

    @YC1("sku")
    val sku: String?=null,

    @YC1("tax")
    val tax: Int = 0,

    @YC1("totalPrice")
    val totalPrice: Int = 0,

    @YC1("paymentMethods")
    val paymentMethods: ArrayList<PaymentMethods>?=null,
)
