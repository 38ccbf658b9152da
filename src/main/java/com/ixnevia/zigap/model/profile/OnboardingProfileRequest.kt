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
) {
    /** Kotlin's defaults constructor as Java callers call it: a set bit in mask takes the default. */
    constructor(id: Int?, fullname: String?, birthDate: String?, gender: Int?, state: String?, jobs: String?,
            mask: Int, marker: app.core.ConstructorMarker?) : this(
        if (mask and 1 != 0) null else id,
        if (mask and 2 != 0) null else fullname,
        if (mask and 4 != 0) null else birthDate,
        if (mask and 8 != 0) null else gender,
        if (mask and 16 != 0) null else state,
        if (mask and 32 != 0) null else jobs
    )
}
