/*
 * Wraps a list of strings under the single field summaryTts.
 */
package com.ixnevia.zigap.model.podcast

import androidx.annotation.Keep

@Keep
data class SummaryTts(
    val summaryTts: List<String>,
) {

}
