/*
 * One referral entry: phone number, description and createdOn, all kept as nullable strings
 * exactly as the JSON gives them.
 */
package com.ixnevia.zigap.model.referralcode

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PromptListResponse(

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("createdOn")
    val createdOn: String? = null
)
