/*
 * Holds device build details as nullable, mutable strings that all default to null.
 */
package com.ixnevia.zigap.model.device

import androidx.annotation.Keep

/**
 * Because every property has a default, a no-argument constructor is also generated.
 */
@Keep
data class Device(
    var model: String? = null,
    var id: String? = null,
    var manufacture: String? = null,
    var brand: String? = null,
    var incremental: String? = null,
    var sdk: String? = null,
    var board: String? = null,
    var fingerprint: String? = null,
    var versionCod: String? = null
)
