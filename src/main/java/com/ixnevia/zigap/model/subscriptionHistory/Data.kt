/*
 * Holds one subscription record as nullable, JSON-keyed fields, with its related links as a list
 * of Link values.
 */
package com.ixnevia.zigap.model.subscriptionHistory

import androidx.annotation.Keep
import app.core.JsonKey
import com.ixnevia.zigap.model.link.Link

/**
 * Keep stops the class from being removed when the code is minified.
 */
@Keep
data class Data(
    @JsonKey("durationType")
    val durationType: String?,
    @JsonKey("id")
    val id: String?,
    @JsonKey("links")
    val links: List<Link>?,
    @JsonKey("planType")
    val planType: String?,
    @JsonKey("price")
    val price: String?,
    @JsonKey("registrationDate")
    val registrationDate: String?,
    @JsonKey("status")
    val status: String?,
    @JsonKey("statusText")
    val statusText: String?,
    @JsonKey("title")
    val title: String?,
    @JsonKey("icon")
    val icon: String?
)
