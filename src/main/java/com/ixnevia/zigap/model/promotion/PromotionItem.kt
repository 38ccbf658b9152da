/*
 * Holds one promotion as Gson reads it from JSON, each field bound to its SerializedName key;
 * every text and media link may be null, while id and the seen flag are non-null.
 */
package com.ixnevia.zigap.model.promotion

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PromotionItem(

    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String?,

    @SerializedName("primaryTitle")
    val primaryTitle: String?,

    @SerializedName("primaryLink")
    val primaryLink: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("imageUrl")
    val imageUrl: String?,

    @SerializedName("voiceUrl")
    val voiceUrl: String?,

    @SerializedName("videoUrl")
    val videoUrl: String?,

    @SerializedName("isSeenByUser")
    var isSeenByUser: Boolean

)
