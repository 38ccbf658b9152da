package com.ixnevia.zigap.model.referralcode

import app.core.YC1
import androidx.annotation.Keep

/**
 * Every field is nullable with a null default; createdOn stays an unparsed string.
 */
@Keep
data class PromptListResponse(

    @YC1("phoneNumber")
    val phoneNumber: String? = null,

    @YC1("description")
    val description: String? = null,

    @YC1("createdOn")
    val createdOn: String? = null
)
