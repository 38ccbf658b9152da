/*
 * Carries an id, a profile-page flag, an optional Profile and an optional TokenResult.
 */
package com.ixnevia.zigap.model.veryfyotp

import androidx.annotation.Keep
import app.core.SerializedName
import com.ixnevia.zigap.model.profile.Profile

/**
 * showProfilePage is non-null with a constructor default of false; tokenResult alone is read-only.
 */
@Keep
data class VerifyOtpResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("showProfilePage")
    var showProfilePage: Boolean = false,
    @SerializedName("profile")
    var profile: Profile? = null,
    @SerializedName("tokenResult")
    val tokenResult: TokenResult? = null
)
