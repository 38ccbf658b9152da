package com.ixnevia.zigap.model.profile

import androidx.annotation.Keep

/**
 * All fields default to null; jobs is one String, not a list.
 */
@Keep
data class OnboardingProfileRequest(
    val id: Int? = null,
    val fullname: String? = null,
    val birthDate: String? = null,
    val gender: Int? = null,
    val state: String? = null,
    val jobs: String? = null
)
