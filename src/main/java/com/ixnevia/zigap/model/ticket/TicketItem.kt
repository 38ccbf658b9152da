/*
 * Describes one movie in a ticket listing, with genres, poster, link, rating and a price range
 * from minPrice to maxPrice; every property is required.
 */
package com.ixnevia.zigap.model.ticket

import androidx.annotation.Keep

@Keep
data class TicketItem(
    val genres: List<String>,
    val link: String,
    val maxPrice: Int,
    val minPrice: Int,
    val movieId: String,
    val movieName: String,
    val poster: String,
    val rate: Double
)
