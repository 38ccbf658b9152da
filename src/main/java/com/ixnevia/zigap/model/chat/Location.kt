package com.ixnevia.zigap.model.chat

/** A nearby place of a map answer: shown as a list row and, with both coordinates, a marker. */
data class Location(
    var title: String? = null,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
)
