/*
 * Groups referral entries into two lists of the same entry type, hasPrompt and hasNoPrompt; either
 * list may be null.
 */
package com.ixnevia.zigap.model.referralcode

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ReferralGetListResponse(

    @SerializedName("hasPrompt")
    val hasPrompt: List<PromptListResponse>?,

    @SerializedName("hasNoPrompt")
    val hasNoPrompt: List<PromptListResponse>?
)
