package com.ixnevia.zigap.ui.card.origin

import androidx.lifecycle.MutableLiveData

/**
 * What the add-card flow leaves for the card list: a card was saved. The list (CardFragment) observes
 * it: it closes the add screen and loads its cards again.
 */
object CardFlowCoordinator {
    @JvmField
    val pendingSaveNavigation = MutableLiveData(false)

    @JvmStatic
    fun setPendingSaveNavigation(pending: Boolean) {
        pendingSaveNavigation.value = pending
    }
}
