/*
 * Request body that Gson writes as an object with a single seenPromotionIds array of integers.
 */
package com.ixnevia.zigap.model.promotion

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SeenPromotionsRequest(
    @SerializedName("seenPromotionIds")
    val seenPromotionIds: List<Int>
)
