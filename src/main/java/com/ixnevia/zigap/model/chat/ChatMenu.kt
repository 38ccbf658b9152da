package com.ixnevia.zigap.model.chat

/** A priced option an assistant answer offers; matched against the chosen cart item. */
data class ChatMenu(
    var title: String? = null,
    var price: String? = null,
    var enabled: Boolean = false
)
