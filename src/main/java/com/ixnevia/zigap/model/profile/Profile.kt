/*
 * Mutable holder of a user's account profile that Gson maps to and from JSON; the annotated fields
 * name JSON keys equal to their property names, and the unannotated ones use the property name as
 * well.
 */
package com.ixnevia.zigap.model.profile

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.subscription.profile.SubscriptionProfile
import com.ixnevia.zigap.model.usersetting.UserSetting

/**
 * The two Boolean flags have no default value, so Kotlin callers must always pass them.
 */
@Keep
data class Profile(
    @SerializedName("phoneNumber")
    var  phoneNumber: String? = null,
    @SerializedName("fullName")
    var  fullName: String? = null,
    @SerializedName("avatar")
    var  avatar: String? = null,
    @SerializedName("avatarId")
    var avatarId: String? = null,
    @SerializedName("email")
    var  email: String? = null,
    var  links: List<Link>? = null,
    var  remainingDaysText: String? = null,
    var remainingDaysImage: String? = null,
    @SerializedName("setting")
    var setting: UserSetting? = null,
    var subscription: SubscriptionProfile? = null,
    var isFinanceAuthorizationEnabled: Boolean,
    var isBiometricEnabled: Boolean
)
