/*
 * Models an order response that Gson fills from the JSON keys named in the annotations, carrying
 * price, tax and total figures, links, and the payment methods offered.
 */
package com.ixnevia.zigap.model.order

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

/**
 * Keep stops shrinking from removing or renaming this class and its fields, so the Gson mapping
 * still holds.
 */
@Keep
data class OrderApiResponse(

    @SerializedName("id")
    val id: String?=null,

    @SerializedName("links")
    val links: List<Link>?=null,

    @SerializedName("price")
    val price: Int = 0,

    @SerializedName("registrationId")
    val registrationId: String = "",

    @SerializedName("sku")
    val sku: String?=null,

    @SerializedName("tax")
    val tax: Int = 0,

    @SerializedName("totalPrice")
    val totalPrice: Int = 0,

    @SerializedName("paymentMethods")
    val paymentMethods: ArrayList<PaymentMethods>?=null,
)
