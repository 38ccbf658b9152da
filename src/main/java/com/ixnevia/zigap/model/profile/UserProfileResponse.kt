/*
 * Immutable profile record in which every field may be null; jobs come as a list of strings.
 */
package com.ixnevia.zigap.model.profile

import androidx.annotation.Keep

@Keep
data class UserProfileResponse(
    val id: Int?,
    val fullname: String?,
    val birthDate: String?,
    val gender: Int?,
    val state: String?,
    val jobs: List<String>?
)
