package com.ixnevia.zigap.model.operator

import app.core.YC1
import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming; both fields default to null.
 */
@Keep
data class ResponseOperators(

    @YC1("imageLink")
	val imageLink: String?=null,

    @YC1("name")
	val name: String?=null
)
