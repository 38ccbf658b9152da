/*
 * Request body of full name, avatar id and email, each optional and serialized by Gson under its
 * property name.
 */
package com.ixnevia.zigap.model.profile

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SaveProfileRequest(
    @SerializedName("fullName")
    var  fullName: String? = null,
    @SerializedName("avatarId")
    var  avatarId: String? = null,
    @SerializedName("email")
    var  email: String? = null
)
