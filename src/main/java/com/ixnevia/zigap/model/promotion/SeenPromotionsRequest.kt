package com.ixnevia.zigap.model.promotion

import app.core.YC1
import androidx.annotation.Keep

/**
 * Holds promotion ids matching PromotionItem.id; duplicates are not removed here.
 */
@Keep
data class SeenPromotionsRequest(
    @YC1("seenPromotionIds")
    val seenPromotionIds: List<Int>
)
