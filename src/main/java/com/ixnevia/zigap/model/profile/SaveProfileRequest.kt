package com.ixnevia.zigap.model.profile

import app.core.YC1
import androidx.annotation.Keep

/**
 * Each field defaults to null, so callers may leave any unset.
 */
@Keep
data class SaveProfileRequest(
    @YC1("fullName")
    var  fullName: String? = null,
    @YC1("avatarId")
    var  avatarId: String? = null,
    @YC1("email")
    var  email: String? = null
)
