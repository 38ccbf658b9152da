package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only end has a default, so decoding fails when any other key is missing.
 */
@Keep
@Serializable
data class SectionList(
    val title: String,
    val duration: Float,
    val start: Float,
    val sectionNumber: Int,
    val isRelated:Boolean,
    /** Where the section ends (0 while unknown: it runs to the next one). */
    val end: Float = 0f
) {

}
