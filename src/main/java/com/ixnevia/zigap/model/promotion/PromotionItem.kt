package com.ixnevia.zigap.model.promotion

import app.core.YC1
import androidx.annotation.Keep

@Keep
data class PromotionItem(

    @YC1("id")
    val id: Int,

    @YC1("title")
    val title: String?,

    @YC1("primaryTitle")
    val primaryTitle: String?,

    @YC1("primaryLink")
    val primaryLink: String?,

    @YC1("description")
    val description: String?,

    @YC1("imageUrl")
    val imageUrl: String?,

    @YC1("voiceUrl")
    val voiceUrl: String?,

    @YC1("videoUrl")
    val videoUrl: String?,

    @YC1("isSeenByUser")
    var isSeenByUser: Boolean

)
