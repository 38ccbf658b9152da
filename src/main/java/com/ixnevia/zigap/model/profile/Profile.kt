package com.ixnevia.zigap.model.profile

import app.core.YC1
import androidx.annotation.Keep
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.subscription.profile.SubscriptionProfile
import com.ixnevia.zigap.model.usersetting.UserSetting

/**
 * isFinanceAuthorizationEnabled and isBiometricEnabled have no default, so every constructor call
 * must pass them; all other fields default to null and are mutable.
 */
@Keep
data class Profile(
    @YC1("phoneNumber")
    var  phoneNumber: String? = null,
    @YC1("fullName")
    var  fullName: String? = null,
    @YC1("avatar")
    var  avatar: String? = null,
    @YC1("avatarId")
    var avatarId: String? = null,
    @YC1("email")
    var  email: String? = null,
    var  links: List<Link>? = null,
    var  remainingDaysText: String? = null,
    var remainingDaysImage: String? = null,
    @YC1("setting")
    var setting: UserSetting? = null,
    var subscription: SubscriptionProfile? = null,
    var isFinanceAuthorizationEnabled: Boolean,
    var isBiometricEnabled: Boolean
)
