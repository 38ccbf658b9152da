package com.ixnevia.zigap.model.contact

import androidx.annotation.Keep
import app.core.YC1
import kotlinx.serialization.Serializable

/** Options of an upload that replaces all contacts: whether contacts the user deleted come back. */
@Keep
@Serializable
data class Params(
    @YC1("restoreDeleted")
    val restoreDeleted: Boolean = false
)
