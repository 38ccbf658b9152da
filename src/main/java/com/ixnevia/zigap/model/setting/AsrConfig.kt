/*
 * Holds a mutable on/off flag and an integer type code.
 */
package com.ixnevia.zigap.model.setting

import androidx.annotation.Keep

@Keep
data class AsrConfig(
	var isActive: Boolean,
	var asrType: Int
)
