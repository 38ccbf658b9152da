/*
 * Title, link and integer type; every field is nullable and defaults to null.
 */
package com.ixnevia.zigap.model.calltoaction

import androidx.annotation.Keep

@Keep
data class Cta(val title: String?  = null, val link: String? = null, val type: Int?=null)
