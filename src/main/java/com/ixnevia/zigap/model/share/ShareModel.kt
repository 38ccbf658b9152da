/*
 * Holds a share entry's id, type, title and icon, each nullable and null by default.
 */
package com.ixnevia.zigap.model.share

import androidx.annotation.Keep

@Keep
data class ShareModel(var id: Int? = null, var type: String? = null, var title: String? = null, var icon: Int? = null)
