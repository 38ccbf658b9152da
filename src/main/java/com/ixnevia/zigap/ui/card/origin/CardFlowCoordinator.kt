package com.ixnevia.zigap.ui.card.origin

/** What the add-card flow leaves for the card list: a card was saved. */
object CardFlowCoordinator {
    @JvmField
    var pendingSaveNavigation = false

    @JvmStatic
    fun setPendingSaveNavigation(pending: Boolean) {
        pendingSaveNavigation = pending
    }
}
