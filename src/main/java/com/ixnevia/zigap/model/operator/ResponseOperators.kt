/*
 * Holds an operator's name and image link, mapped from JSON by Gson; both may be null.
 */
package com.ixnevia.zigap.model.operator

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseOperators(

    @SerializedName("imageLink")
	val imageLink: String?=null,

    @SerializedName("name")
	val name: String?=null
)
