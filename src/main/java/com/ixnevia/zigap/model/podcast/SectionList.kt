package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Keep
@Serializable
data class SectionList(
    val title: String,
    val duration: Float,
    val start: Float,
    val sectionNumber: Int,
    val isRelated:Boolean
) {

}
