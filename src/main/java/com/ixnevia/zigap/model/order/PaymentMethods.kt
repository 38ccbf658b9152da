/*
 * Describes one payment method in an order response, mapped from JSON by Gson.
 */
package com.ixnevia.zigap.model.order

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

/**
 * Unlike the nullable text fields, icon defaults to an empty string.
 */
@Keep
data class PaymentMethods(

    @SerializedName("id")
    val id: String?=null,

    @SerializedName("purchaseType")
    val purchaseType: String?=null,

    @SerializedName("links")
    val links: List<Link>?=null,

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("title")
    val title: String?=null,
)
