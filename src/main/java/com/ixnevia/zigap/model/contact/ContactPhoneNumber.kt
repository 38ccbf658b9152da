package com.ixnevia.zigap.model.contact

import app.core.YC1
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * isDefault starts as false rather than null, unlike every other field here.
 */
@Keep
@Serializable
data class ContactPhoneNumber(
    @YC1("phoneNumber")
    var phoneNumber: String? = null,
    @YC1("type")
    var type: Int? = null,
    @YC1("isDefault")
    var isDefault: Boolean? = false,
    @YC1("id")
    var id: Int? = null,
    @YC1("rank")
    var rank: Int? = null
)
