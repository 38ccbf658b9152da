/*
 * Holds one page of a product listing as mutable data: the outer class carries status flags, an
 * error text and paging counters, and wraps the page's items as a list of nested records. Every
 * property is nullable and defaults to null, so either class can be built with no arguments and
 * any value not set stays null.
 */
package com.ixnevia.zigap.model.product

import androidx.annotation.Keep
import app.core.JsonName

/**
 * The Keep annotation tells the Android code shrinker to retain this class; each property is
 * tagged with the key name it pairs with.
 */
@Keep
data class Product(
    @field:JsonName("success")
    var success: Boolean? = null,
    @field:JsonName("error")
    var error: String? = null,
    @field:JsonName("isFailure")
    var isFailure: Boolean? = null,
    @field:JsonName("data")
    var data: List<ProductItem>? = null,
    @field:JsonName("count")
    var count: Int? = null,
    @field:JsonName("pageNumber")
    var pageNumber: Int? = null,
    @field:JsonName("totalCount")
    var totalCount: Int? = null,
    @field:JsonName("nextPage")
    var nextPage: Int? = null,
    @field:JsonName("totalPages")
    var totalPages: Int? = null,
) {
    /**
     * Several fields are typed Any, so callers must check their runtime type before use; of the
     * price fields only price has a fixed type, Long.
     */
    @Keep
    data class ProductItem(
        @field:JsonName("id")
        var id: Int? = null,
        @field:JsonName("title")
        var title: String? = null,
        @field:JsonName("description")
        var description: String? = null,
        @field:JsonName("link")
        var link: String? = null,
        @field:JsonName("imageUrl")
        var imageUrl: String? = null,
        @field:JsonName("productId")
        var productId: Any? = null,
        @field:JsonName("conclusion")
        var conclusion: String? = null,
        @field:JsonName("price")
        var price: Long? = null,
        @field:JsonName("score")
        var score: Any? = null,
        @field:JsonName("highestPrice")
        var highestPrice: Any? = null,
        @field:JsonName("lowestPrice")
        var lowestPrice: Any? = null,
        @field:JsonName("categories")
        var categories: Any? = null,
        @field:JsonName("brand")
        var brand: Any? = null,
        @field:JsonName("website")
        var website: String? = null,
        @field:JsonName("provider")
        var provider: String? = null,
        @field:JsonName("sourceType")
        var sourceType: Int? = null,
    )
}
