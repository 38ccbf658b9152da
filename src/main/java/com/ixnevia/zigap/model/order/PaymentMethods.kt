package com.ixnevia.zigap.model.order

import app.core.YC1
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link

/**
 * Kept from shrinking; icon defaults to empty, every other field null.
 */
@Keep
data class PaymentMethods(

    @YC1("id")
    val id: String?=null,

    @YC1("purchaseType")
    val purchaseType: String?=null,

    @YC1("links")
    val links: List<Link>?=null,

    @YC1("icon")
    val icon: String = "",

    @YC1("title")
    val title: String?=null,
)
