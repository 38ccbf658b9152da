package com.ixnevia.zigap.model.contact

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field defaults to null, so it builds with no arguments.
 */
@Keep
data class ContactsResponse(
    @YC1("value") var value: Boolean? = null,
    @YC1("success") var success: Boolean? = null,
    @YC1("error") var error: String? = null,
    @YC1("isFailure") var isFailure: Boolean? = null
)
