package com.ixnevia.zigap.model.referralcode

import app.core.YC1
import androidx.annotation.Keep

/**
 * Both lists are nullable, so callers must treat null separately from empty.
 */
@Keep
data class ReferralGetListResponse(

    @YC1("hasPrompt")
    val hasPrompt: List<PromptListResponse>?,

    @YC1("hasNoPrompt")
    val hasNoPrompt: List<PromptListResponse>?
)
