/*
 * Holds the current subscription-history filter and turns it into a paged history list. Every
 * filter change goes through the single MutableStateFlow. flatMapLatest then asks the repository
 * for a fresh paged flow for the new filter and cancels the flow for the old one. cachedIn keeps
 * the loaded pages in viewModelScope, so collectors that re-attach get them without reloading. The
 * public methods only replace the filter value and never call the repository themselves.
 */
package com.ixnevia.zigap.ui.payment.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.core.PaymentHistoryRepository
import com.ixnevia.zigap.model.subscriptionHistory.FilterState
import com.ixnevia.zigap.model.subscriptionHistory.TransactionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@Keep
@HiltViewModel
class SubscriptionHistoryViewModel @Inject constructor(
    @JvmField val repository: PaymentHistoryRepository
) : ViewModel() {



    private val _filterState = MutableStateFlow(FilterState(null))
    val filterState = _filterState.asStateFlow()


    // Reloads the history whenever the filter changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val historyList = _filterState.flatMapLatest { filter ->
        repository.getSubscriptionHistory(filter)
    }.cachedIn(viewModelScope)

    fun updateFilters(newFilter: FilterState) {
        // StateFlow ignores a value equal to the current one, so setting an unchanged filter
        // triggers no reload.
        _filterState.value = newFilter
    }

    // تنظيف جميع الفلاتر
    fun clearAllFilters() {
        _filterState.value = FilterState(null, null, null, null)
    }
    fun setQuickFilter(type: TransactionType) {

        // This works as a toggle: with type A selected, choosing A again clears the type, while
        // choosing B switches to B.
        if (_filterState.value.transactionType == type) {
            _filterState.value = _filterState.value.copy(transactionType = null)
        } else {

            _filterState.value = _filterState.value.copy(transactionType = type)
        }
    }
    /**
     * Only the flagged fields become null, and transactionType stays as it was. With no flags set,
     * the copy equals the current filter, so nothing reloads.
     */
    fun removeFilter(clearStatus: Boolean = false, clearFromDate: Boolean = false, clearToDate: Boolean = false) {
        val currentFilter = _filterState.value
        _filterState.value = currentFilter.copy(
            transactionStatus = if (clearStatus) null else currentFilter.transactionStatus,
            fromDate = if (clearFromDate) null else currentFilter.fromDate,
            toDate = if (clearToDate) null else currentFilter.toDate
        )
    }


}
