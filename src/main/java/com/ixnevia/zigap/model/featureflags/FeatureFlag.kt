/*
 * Holds one named boolean flag, which is on unless a value is given.
 */
package com.ixnevia.zigap.model.featureflags

import androidx.annotation.Keep

@Keep
data class FeatureFlag(
    var key: String,
    var value: Boolean = true
)
